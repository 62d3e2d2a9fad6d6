/*
 * Draws a read-only scrollbar for a preview view, relying on layout and drawing state inherited
 * from Scrollbar. Touches are never consumed and getOffset always returns 0. Changes to length or
 * typeface run updateScrollbar, which lays out the thumb and rebuilds the items only when the item
 * list is non-empty, and always invalidates the view.
 */
package app.core;

import android.view.MotionEvent;

import dralalio.launcher.preview.PreviewScrollbarView;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PreviewScrollbar extends Scrollbar {
    public boolean enabled;
    public final PreviewScrollbarView scrollbarView;
    public final ScrollState state;
    public Object items;

    public PreviewScrollbar(PreviewScrollbarView scrollbarView, ScrollState state) {
        super(scrollbarView);
        this.scrollbarView = scrollbarView;
        this.state = state;
        // items must be set before setLength, because setLength runs updateScrollbar and that
        // reads items right away. The empty list makes that first pass do no more than invalidate
        // the view.
        this.items = CollectionsKt.emptyList();
        this.ratio = 1.0f;
        setLength(scrollbarView.getWidth());
        // The scrollbar registers with the view only after its own setup is complete.
        scrollbarView.setScrollbar(this);
    }

    public final void updateScrollbar() {
        if (!((Collection) this.items).isEmpty()) {
            measure();
            layoutThumb();
            ItemLoader itemLoader = this.loader;
            // The loader fills its cache from the current items and label only while the cache is
            // empty; later calls skip the load while the cache holds entries.
            if (((HashMap) itemLoader.cache).isEmpty() && !((Collection) this.items).isEmpty()) {
                itemLoader.load((List) this.items, this.label);
            }
            // sizes and positions receive the same object from createItems, so a change made
            // through one is seen through the other.
            this.sizes = this.positions = createItems(((ScrollStateImpl) this.state).policy);
            updateThumbs();
        }
        // Runs even when items is empty, so the view still redraws after it is cleared.
        this.scrollbarView.invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final float getOffset(float touchYPx) {
        return 0.0f;
    }

    /**
     * The label typeface and fontFamily are both set before the update, so the rebuilt items use
     * the new font.
     */
    public final void applyTypeface(TypefaceSpec spec) {
        this.label.setTypeface(spec.typeface);
        this.fontFamily = spec.family;
        updateScrollbar();
    }

    @Override
    public final void setLength(int value) {
        this.length = value;
        updateScrollbar();
    }

    @Override
    public final int getHeight() {
        return this.scrollbarView.getHeight();
    }

    @Override
    public final ScrollResolver getResolver() {
        return ((ScrollStateImpl) this.state).resolver;
    }

    @Override
    public final List getItems() {
        return (List) this.items;
    }
}
