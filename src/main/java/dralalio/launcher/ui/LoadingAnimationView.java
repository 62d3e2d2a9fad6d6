/*
 * Makes the indeterminate mode of CircularProgressIndicator the default, so the view spins without
 * a progress value; both constructors end in that setup.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** The spinning indicator shown while work runs; show() and hide() fade it in and out. */
public class LoadingAnimationView extends CircularProgressIndicator {

    public LoadingAnimationView(Context context) {
        this(context, null);
    }

    public LoadingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
