/*
 * Selectable wrapper around a drawable, scaled to 0.6666667 through ProgressDrawable.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class ToggleDrawable extends ProgressDrawable implements Selectable {
    public final boolean selected;

    public ToggleDrawable(Drawable drawable, boolean selected) {
        super(drawable, 0.6666667f);
        this.selected = selected;
    }

    @Override
    public final boolean isFilled() {
        // Filled only when constructed as selected. This drawable is never reported as a circle.
        return this.selected;
    }

    @Override
    public final boolean isCircle() {
        return false;
    }
}
