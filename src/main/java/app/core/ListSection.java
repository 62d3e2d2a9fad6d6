/*
 * An immutable section record whose constructor uses mask to decide which arguments are kept.
 */
package app.core;

/** A section of a list: its id, title, time and flags (mask bits give the defaults, 0). */
public final class ListSection {
    public final int id;
    public final String title;
    public final long time;
    public final int flags;

    public ListSection(int id, String title, long time, int flags, int mask) {
        // Bit 1 resets id, bit 4 resets time and bit 8 resets flags, while title is always kept
        // and bit 2 has no effect. For example, mask 5 gives id 0, time 0 and the flags unchanged.
        this.id = (mask & 1) != 0 ? 0 : id;
        this.title = title;
        this.time = (mask & 4) != 0 ? 0L : time;
        this.flags = (mask & 8) != 0 ? 0 : flags;
    }
}
