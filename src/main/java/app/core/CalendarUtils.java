/*
 * A static date helper that moves a calendar's date into UTC.
 */
package app.core;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarUtils {
    private CalendarUtils() {}

    /** A UTC calendar on the same day as the given one, at midnight. */
    public static Calendar copy(Calendar calendar) {
        Calendar copy = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear zeroes the time fields, milliseconds included, so the copy lands exactly on UTC
        // midnight.
        copy.clear();
        // Fields are read in the source's own zone, so 22:00 on 3 March at UTC-5 becomes 3 March
        // 00:00 UTC, not 4 March.
        copy.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return copy;
    }
}
