/*
 * Holds the animation curves as static constants so every animation shares one instance of each.
 * The private constructor keeps the class from being instantiated.
 */
package app.core;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/** The shared animation curves. */
public final class Interpolators {

    /**
     * Constant speed: the output fraction equals the input fraction.
     */
    public static final Interpolator linear = new LinearInterpolator();

    /**
     * Uses the default factor, so the curve starts fast and slows to a stop.
     */
    public static final Interpolator decelerate = new DecelerateInterpolator();

    /** Material's standard curve, for moves and fades of views that stay on screen. */
    public static final Interpolator standard = new FastOutSlowInInterpolator();

    /** For views that leave: starts fast, ends at full speed. */
    public static final Interpolator interpolator = new FastOutLinearInInterpolator();

    /** For views that appear: starts at full speed, ends slowly. */
    public static final Interpolator fadeIn = new LinearOutSlowInInterpolator();

    /**
     * A separate instance with the same default deceleration curve as decelerate.
     */
    public static final Interpolator DEFAULT_INTERPOLATOR = new DecelerateInterpolator();

    private Interpolators() {
    }
}
