/*
 * Hosts an optional Scrollbar in a FrameLayout, painting it after the layout's own drawing and
 * passing it the view width on each size change. Calling setScrollbar swaps the instance and
 * requests a redraw.
 */
package dralalio.launcher.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.Scrollbar;

public final class PreviewScrollbarView extends FrameLayout {

    public Scrollbar scrollbar;

    public PreviewScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // FrameLayout skips its own drawing by default when it has no background, so without this
        // the draw override might never run and the scrollbar would not appear.
        setWillNotDraw(false);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        if (scrollbar != null)
            scrollbar.draw(canvas);
    }

    public final Scrollbar getScrollbar() {
        return scrollbar;
    }

    @Override
    public final void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        if (scrollbar != null)
            scrollbar.setWidth(w);
    }

    public final void setScrollbar(Scrollbar scrollbar) {
        this.scrollbar = scrollbar;
        invalidate();
    }
}
