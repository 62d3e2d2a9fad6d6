/*
 * Maps list positions onto two arrays. The first primarySize entries of one array come first, then
 * the secondaryStart to secondaryEnd slice of another. totalSize counts both, so callers know how
 * many positions exist.
 */
package app.core;

/**
 * Adapter positions of list items kept in a primary array (kind, first primarySize used) and
 * optionally a slice of a secondary array (secondaryStart to secondaryEnd) that follows it.
 */
public final class PositionIndex {

    public final Object[] kind;

    public final int primarySize;

    public final Object[] secondaryItems;

    public final int secondaryStart;

    public final int secondaryEnd;

    public final int totalSize;

    public PositionIndex(Object[] primary, int primarySize, Object[] secondaryItems, int secondaryStart, int secondaryEnd) {
        this.kind = primary;
        this.primarySize = primarySize;
        this.secondaryItems = secondaryItems;
        this.secondaryStart = secondaryStart;
        this.secondaryEnd = secondaryEnd;
        // A null secondary array adds nothing; otherwise the slice length is added, e.g.
        // primarySize 3 with slice 5 to 8 gives 3 + 3 = 6.
        this.totalSize = primarySize + (secondaryItems == null ? 0 : secondaryEnd - secondaryStart);
    }

    /**
     * The index of an item equal to item in array between from (inclusive) and to (exclusive), or
     * -1. mask is the Kotlin default-argument mask: with bit 4 set, from takes its default, 0.
     */
    public int indexOf(Object item, Object array, int from, int to, int mask) {
        Object[] items = (Object[]) array;
        // Example: mask 4 with from 7 still scans from index 0. Matching uses the item's equals,
        // and to must not pass the array's length.
        for (int i = (mask & 4) != 0 ? 0 : from; i < to; i++) {
            if (item.equals(items[i])) {
                return i;
            }
        }
        return -1;
    }
}
