/*
 * Builds a ShortcutEntity from a ShortcutInfoWrapper, and moves the stored row id from an old
 * entity to its replacement.
 */
package app.core;

/** Makes the stored form of a shortcut. */
public final class ShortcutEntityFactory {
    /**
     * Copies the wrapper's five fields; the new entity's itemId stays 0, so a shortcut already
     * stored needs carryOver to keep its row.
     */
    public static ShortcutEntity createEntity(ShortcutEntityFactory factory, ShortcutInfoWrapper info, int mask) {
        return new ShortcutEntity(info.getPackageName(), info.getId(), info.getUserSerial(), info.getRank(), info.getFlags());
    }

    /** Keeps the stored row of old for its new version. */
    public void carryOver(ShortcutEntity old, ShortcutEntity updated) {
        updated.itemId = old.itemId;
    }
}
