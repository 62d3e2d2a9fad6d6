/*
 * Starts an intent from a host activity with a clip-reveal animation.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

/** Starts an activity from the launcher, revealed from the tapped view. */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void start(Intent intent, Activity host, View view) {
        // The reveal starts from a rectangle at the view's own origin with the view's full width
        // and height, so it grows out of the whole tapped view.
        ActivityOptions options = ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        host.startActivity(intent, options.toBundle());
    }
}
