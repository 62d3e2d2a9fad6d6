/*
 * Draws the wrapped drawable shrunk or enlarged by a fixed factor about the centre of its bounds.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

/** Draws a wrapped drawable scaled by {@code scale} around the centre of its bounds. */
public class ProgressDrawable extends DrawableWrapperCompat {
    public final float scale;

    public ProgressDrawable(Drawable drawable, float scale) {
        super(drawable);
        this.scale = scale;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Restoring to this count keeps the scale from leaking into later drawing on the same
        // canvas.
        int save = canvas.save();
        // Example: scale 0.5 with bounds 0,0 to 100,100 draws within 25 to 75 on each axis.
        canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
