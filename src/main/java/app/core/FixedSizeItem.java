/*
 * Describes a list item of one fixed height that always spans the full row and counts as two
 * spans. Its layout size is applied to a view holder only when the height differs, and ordering is
 * delegated to RankedItems.
 */
package app.core;

import android.view.ViewGroup;

public class FixedSizeItem extends ListItem implements RankedItem {
    public final int size;
    public final boolean fullSpan;
    public final int spanCount;

    public FixedSizeItem(int size) {
        // Takes a fresh id from the shared counter and uses layout type 40.
        this(size, ItemIds.counter.getAndIncrement(), 40);
    }

    public FixedSizeItem(int size, long id, int layoutType) {
        super(layoutType, id);
        this.size = size;
        // Span count and full-span are fixed here and never depend on the arguments, so
        // setFullSpan has no effect.
        this.spanCount = 2;
        this.fullSpan = true;
    }

    @Override
    public final SpanType getSpanType() {
        return SpanType.FIXED;
    }

    @Override
    public int getSpanCount() {
        return this.spanCount;
    }

    @Override
    public final void setFullSpan(boolean full) {
    }

    @Override
    public final boolean isFullSpan() {
        return this.fullSpan;
    }

    @Override
    public int getSpanOffset() {
        return 0;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        // Comparing with any other item type throws rather than returning false, so callers must
        // only compare FixedSizeItems with each other.
        if (!(other instanceof FixedSizeItem)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (!super.isSameItem(other) || this.size != ((FixedSizeItem) other).size) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void applyLayoutSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.view.getLayoutParams();
        int i = lp.height;
        int i2 = this.size;
        // Skips the resize when the height already matches, which avoids setting the layout again.
        // For example, a size of 120 on a view 120 high does nothing.
        if (i != i2) {
            ViewSizes.setHeight(holder.view, i2);
        }
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException if the other object is not a RankedItem.
        return RankedItems.compare(this, (RankedItem) other);
    }

    @Override
    public final int compareWith(RankedItem other) {
        return RankedItems.compare(this, other);
    }

    @Override
    public String toString() {
        return "Phsi()";
    }
}
