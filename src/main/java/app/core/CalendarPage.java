/*
 * The state of one date picker page: the views it draws into, plus a mutable month index and month
 * info.
 */
package app.core;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A date picker page: its month list, its title and the month it shows. */
public final class CalendarPage {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public MonthInfo monthInfo;
    /** The shown month, counted from the first month of the range. */
    public int currentIndex;

    public CalendarPage(RecyclerView recyclerView, TextView titleView) {
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * Only stores the index; it neither scrolls the list nor changes the title, so callers update
     * those views themselves.
     */
    public void updateMonth(int index) {
        currentIndex = index;
    }
}
