/*
 * Declares an item that can be ordered against another ranked item.
 */
package app.core;

/** A list item with an order among the others. */
public interface RankedItem extends Comparable {
    int compareWith(RankedItem other);
}
