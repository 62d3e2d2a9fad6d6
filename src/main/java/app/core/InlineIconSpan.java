/*
 * Replaces a run of text with a square icon. getSize reserves its width and draw paints it, and
 * both use the same side, round(text size × scale), so the reserved space and the drawn square
 * always match.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/** Draws a drawable inline in text, scale times the text size, optionally tinted with the text colour. */
public final class InlineIconSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;
    public final boolean tint;

    public InlineIconSpan(Drawable drawable, float scale, boolean tint) {
        // mutate gives this span its own drawable state, so the setBounds and setTint calls in
        // draw leave other drawables from the same resource unchanged.
        this.drawable = drawable.mutate();
        this.scale = scale;
        this.tint = tint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the icon never changes the line's ascent or descent.
        return Math.round(paint.getTextSize() * scale);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        int size = Math.round(paint.getTextSize() * scale);
        // Centres the square between the line's top and bottom. With text size 40 and scale 1.5
        // the side is 60, so top 0 and bottom 80 give iconTop 10.
        int iconTop = (top + bottom - size) / 2;
        drawable.setBounds((int) x, iconTop, (int) x + size, iconTop + size);
        if (tint) {
            drawable.setTint(paint.getColor());
        }
        drawable.draw(canvas);
    }
}
