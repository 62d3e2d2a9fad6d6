/*
 * Formats epoch milliseconds as a standalone month name and year in the default locale.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {
    private DateFormatter() {}

    /** The month and year of a UTC time, e.g. "March 2026". */
    public static String format(long timeMillis) {
        // A new formatter is made on each call, so threads never share one.
        SimpleDateFormat format = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
        // Fixed to UTC, so 0 ms gives "January 1970" in English whatever the device's zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMillis));
    }
}
