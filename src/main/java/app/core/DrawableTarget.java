/*
 * Abstract drawing target: subclasses must draw a given drawable, while change notifications do
 * nothing unless overridden.
 */
package app.core;

import android.graphics.drawable.Drawable;

public abstract class DrawableTarget {
    public DrawableSource drawable;

    public void onDrawableChanged(Drawable newDrawable) {
    }

    public abstract void drawDrawable(Drawable drawable);
}
