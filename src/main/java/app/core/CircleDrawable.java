/*
 * Draws a filled, anti-aliased circle in a single colour, centred in its bounds. onBoundsChange
 * works out the centre and radius, draw uses them, and the alpha and colour-filter setters change
 * the shared Paint and redraw.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable implements Selectable {

    public static final EmptyHolder Companion = new EmptyHolder();
    /**
     * Circle diameter as a fraction of the bounds width.
     */
    public final float sizeRatio;
    public final Paint paint;
    /**
     * centerX, centerY and radius stay zero until bounds are set, so a drawable that is drawn
     * without bounds draws nothing visible.
     */
    public float centerX;
    public float centerY;
    public float radius;

    public CircleDrawable(int color) {
        // Example: with the default ratio and bounds 48 px wide, the radius is 0.9166667 / 2 * 48
        // = 22 px.
        this(color, 0.9166667f);
    }

    public CircleDrawable(int color, float sizeRatio) {
        this.sizeRatio = sizeRatio;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(color);
        this.paint = paint;
    }

    @Override
    public boolean isFilled() {
        return true;
    }

    @Override
    public boolean isCircle() {
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
    }

    @Override
    public final int getAlpha() {
        return this.paint.getAlpha();
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent whatever the alpha is, because the area outside the circle is
        // never painted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        float width = rect.width();
        this.centerX = rect.exactCenterX();
        this.centerY = rect.exactCenterY();
        // Only the width is used. In bounds that are wider than they are tall, the circle can
        // extend past the top and bottom edges.
        this.radius = (this.sizeRatio / 2.0f) * width;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        // Invalidating makes the host redraw with the new alpha. The colour filter setter below
        // does the same.
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
