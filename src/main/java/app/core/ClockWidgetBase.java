/*
 * Stores the activity that hosts a home-screen clock widget. The class is open, so it can be
 * extended.
 */
package app.core;

import android.app.Activity;

/** A clock widget on the home screen, and the activity hosting it. */
public class ClockWidgetBase {
    public final Activity launcherHost;

    public ClockWidgetBase(Activity launcherHost) {
        this.launcherHost = launcherHost;
    }
}
