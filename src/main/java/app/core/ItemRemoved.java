/*
 * Carries the removed item's id and type as two final ints.
 */
package app.core;

/** A stored item was removed: its id and type. */
public class ItemRemoved {
    public final int itemId;
    public final int type;

    public ItemRemoved(int itemId, int type) {
        this.itemId = itemId;
        this.type = type;
    }
}
