/*
 * One shared AccelerateInterpolator with the default factor, so progress t maps to t², for example
 * 0.5 to 0.25.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateInterpolator;

/** Shared easing curves. */
public final class Easing {
    public static final TimeInterpolator accelerate = new AccelerateInterpolator();

    private Easing() {
    }
}
