package app.core;

import android.view.View;

import androidx.constraintlayout.motion.utils.ViewSpline;

/**
 * ConstraintLayout's ViewSpline (a curve through set points, applied to one view property) under
 * the names the code uses: {@link #applyProperty} is setProperty, {@link #interpolate} is get.
 */
public abstract class PropertySetter extends ViewSpline {

    public abstract void applyProperty(View view, float t);

    @Override
    public final void setProperty(View view, float t) {
        applyProperty(view, t);
    }

    /** The curve's value at {@code t}. */
    public float interpolate(float t) {
        return get(t);
    }
}
