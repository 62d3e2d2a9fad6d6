/*
 * Base for list items: the view type is fixed when the item is made, and subclasses fill a holder
 * and may supply a click handler.
 */
package app.core;

/** A list item shown with the view type {@code viewType}, with an optional click action. */
public abstract class BaseItem implements Comparable {
    public final int viewType;

    public BaseItem(int viewType) {
        this.viewType = viewType;
    }

    /** Shows this item in {@code holder}. */
    public abstract void bindViewHolder(ItemHolder holder);

    /** What a click on the item does, or null. */
    public ClickHandler getClickHandler() {
        return null;
    }
}
