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
        this.totalSize = primarySize + (secondaryItems == null ? 0 : secondaryEnd - secondaryStart);
    }

    /**
     * The index of item in array between from (inclusive) and to (exclusive), or -1. With bit 4
     * of mask set items are compared by equals, otherwise by identity.
     */
    public int indexOf(Object item, Object array, int from, int to, int mask) {
        Object[] items = (Object[]) array;
        for (int i = from; i < to; i++) {
            if ((mask & 4) != 0 ? item.equals(items[i]) : item == items[i]) {
                return i;
            }
        }
        return -1;
    }
}
