/*
 * A value type for one item reference: equality compares id and type, the hash combines them, and
 * toString prints both, so ItemRefs can serve as map keys.
 */
package app.core;

/** Points at one item: its id (24 bits) and its type (8 bits). Equal when both are. */
public final class ItemRef {

    public static final ItemRefCompanion Companion = new ItemRefCompanion();

    public final int id;

    public final int type;

    public ItemRef(int id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemRef && id == ((ItemRef) other).id && type == ((ItemRef) other).type;
    }

    @Override
    public int hashCode() {
        // For example, id 2 and type 3 hash to 31 × 2 + 3 = 65.
        return 31 * id + type;
    }

    @Override
    public String toString() {
        return "ItemRef(id=" + id + ", type=" + type + ")";
    }
}
