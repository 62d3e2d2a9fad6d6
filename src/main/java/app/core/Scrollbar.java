/*
 * Draws a thumb and section labels over a host view; subclasses supply the items, height, enabled
 * state and touch mapping. measure sizes the labels from the item count and height, and
 * layoutThumb places the thumb from length and ratio. createItems computes evenly spaced label
 * positions, and updateThumbs pulls the thumb back inside the height. draw reads thumb, positions
 * and items as those steps left them, so length must be set and layout run before anything shows.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * A vertical section scrollbar drawn over its host view: a thumb track along the right edge, with
 * the section labels (items) spread over the height.
 */
public abstract class Scrollbar {
    public final View hostView;
    /** The thumb's share of the track's height. */
    public float ratio;
    public final ItemLoader loader = new ItemLoader();
    public final TextPaint label = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /** Where each item's label is drawn, as a y coordinate. */
    public float[] sizes;
    public float[] positions;
    public String fontFamily;
    /** The host's width, where the track is drawn. */
    public int length;
    protected final RectF thumb = new RectF();
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Scrollbar(View hostView) {
        this.hostView = hostView;
        thumbPaint.setColor(0x99FFFFFF);
        label.setColor(0xDDFFFFFF);
        label.setTextAlign(Paint.Align.CENTER);
    }

    protected float trackWidth() {
        // Four dp in pixels: the thumb is one track width wide, and its right edge sits two widths
        // in from the right edge.
        return 4f * hostView.getResources().getDisplayMetrics().density;
    }

    /** Sizes the labels so that all items fit the height. */
    public void measure() {
        // An empty list still counts as one item, so the division never divides by zero.
        int count = Math.max(1, getItems().size());
        float density = hostView.getResources().getDisplayMetrics().density;
        // Text is capped at 12 dp, or at 80% of each item's share of the height if that is
        // smaller. For example, 10 items over 600 px allow 48 px, so at density 3 the 36 px cap
        // wins.
        label.setTextSize(Math.min(12f * density, getHeight() / (float) count * 0.8f));
    }

    public void layoutThumb() {
        float width = trackWidth();
        // The thumb starts at the top and is ratio times the height tall; ratio 0.25 over 800 px
        // gives a 200 px thumb.
        thumb.set(length - width * 3, 0, length - width * 2, getHeight() * ratio);
    }

    /** The y of each label, at most maxItems of them, spread evenly. */
    public float[] createItems(int maxItems) {
        // A maxItems below 1 counts as 1, and the result is never longer than the item list.
        int count = Math.min(getItems().size(), Math.max(1, maxItems));
        float[] ys = new float[count];
        // Dividing by count + 1 leaves a gap above the first label and below the last: 3 labels
        // over 400 px sit at 100, 200 and 300.
        float step = getHeight() / (float) (count + 1);
        for (int i = 0; i < count; i++) {
            ys[i] = step * (i + 1);
        }
        return ys;
    }

    /** Keeps the thumb inside the track. */
    public void updateThumbs() {
        // Shifts the whole thumb up by the overflow and keeps its size; a bottom at 900 with
        // height 800 moves up by 100.
        if (thumb.bottom > getHeight()) {
            thumb.offset(0, getHeight() - thumb.bottom);
        }
    }

    public void draw(Canvas canvas) {
        // Draws nothing until the host width is known and the subclass reports that it is enabled.
        if (!isEnabled() || length <= 0) {
            return;
        }
        float radius = trackWidth() / 2f;
        canvas.drawRoundRect(thumb, radius, radius, thumbPaint);
        List items = getItems();
        // Labels are centred six track widths in from the right edge, to the left of the thumb.
        float x = length - trackWidth() * 6;
        if (positions != null) {
            // Stops at the shorter of positions and items, so a positions array longer than the
            // current item list never indexes past the items.
            for (int i = 0; i < positions.length && i < items.size(); i++) {
                canvas.drawText(String.valueOf(items.get(i)), x, positions[i], label);
            }
        }
    }

    /** The host's width changed. */
    public void setWidth(int width) {
        // Forwards to the subclass's setLength, which decides how length is stored.
        setLength(width);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Touches are not consumed unless a subclass overrides this method.
        return false;
    }

    public abstract boolean isEnabled();

    public abstract float getOffset(float touchYPx);

    public abstract void setLength(int value);

    public abstract int getHeight();

    public abstract ScrollResolver getResolver();

    public abstract List getItems();
}
