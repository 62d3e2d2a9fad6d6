/*
 * Wraps a Calendar so that months can be compared by their year and month fields only.
 */
package app.core;

import java.util.Calendar;

/** One month of the calendar, held as a calendar set inside it. */
public final class MonthInfo {
    public final Calendar calendar;

    public MonthInfo(Calendar calendar) {
        this.calendar = calendar;
    }

    /** How many months `other` lies after this month (negative when before). */
    public int indexOf(MonthInfo other) {
        // Example: this month March 2023 and other January 2024 give (2024-2023)*12 + 0 - 2 = 10,
        // with MONTH counted from 0; day and time fields are ignored.
        return (other.calendar.get(Calendar.YEAR) - calendar.get(Calendar.YEAR)) * 12
                + other.calendar.get(Calendar.MONTH) - calendar.get(Calendar.MONTH);
    }
}
