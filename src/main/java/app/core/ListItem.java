/*
 * Base for list items. The defaults describe a fixed item one column wide with no offset, and
 * setFullSpan ignores its argument, so isFullSpan stays false unless a subclass overrides both.
 */
package app.core;

/** A list item: its layout type, its stable id and how it spans a row. */
public abstract class ListItem {
    public final int layoutType;
    public final long id;

    public ListItem(int layoutType, long id) {
        this.layoutType = layoutType;
        this.id = id;
    }

    public SpanType getSpanType() {
        return SpanType.FIXED;
    }

    public int getSpanCount() {
        return 1;
    }

    public void setFullSpan(boolean fullSpan) {
    }

    public boolean isFullSpan() {
        return false;
    }

    public int getSpanOffset() {
        return 0;
    }

    /** The same item: the same layout type and id. */
    public boolean isSameItem(ListItem other) {
        // Content is not compared, so an item whose data changed but kept its type and id still
        // matches.
        return layoutType == other.layoutType && id == other.id;
    }

    /** Sizes the holder's view for this item. */
    public void applyLayoutSize(ItemViewHolder holder) {
    }
}
