/*
 * A ClockWidgetBase subclass that only passes its host activity to the base.
 */
package app.core;

import android.app.Activity;

/** The clock widget that shows the date; a tap opens the date settings. */
public final class DateClockWidget extends ClockWidgetBase {
    public DateClockWidget(Activity launcherHost) {
        super(launcherHost);
    }
}
