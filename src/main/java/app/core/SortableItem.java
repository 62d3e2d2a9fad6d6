package app.core;

/** An item that sorts among the others of its list. */
public interface SortableItem extends Comparable {
}
