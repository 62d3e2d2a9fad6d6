/*
 * Mutable record for one shortcut row. The package, id and user serial that identify it are final,
 * while rank, flags and itemId can change after creation.
 */
package app.core;

/** A stored app shortcut: its package, id, user serial, rank and flags. */
public class ShortcutEntity {
    public final String packageName;
    public final String shortcutId;
    public final long userSerial;
    public int rank;
    public int flags;
    /**
     * Row id in the Shortcut table. It is 0 until a load sets it or carryOver copies it from an
     * older entity.
     */
    public long itemId;

    public ShortcutEntity(String packageName, String shortcutId, long userSerial, int rank, int flags) {
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.userSerial = userSerial;
        this.rank = rank;
        this.flags = flags;
    }
}
