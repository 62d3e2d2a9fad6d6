/*
 * Holds an activity and its progress view; the activity is stored in the field named kind.
 */
package app.core;

import android.app.Activity;
import android.view.View;

/** A progress view in an activity; DispatchRunnable kind 18 hides it. */
public final class LoadingIndicator {

    public final Activity kind;

    public final View progressView;

    public LoadingIndicator(Activity activity, View progressView) {
        this.kind = activity;
        this.progressView = progressView;
    }
}
