// Stand-in for the month pager adapter of Material's date picker, which Material keeps
// package-private: it holds the range of months the calendar pages through.
package com.google.android.material.datepicker;

import app.core.MonthList;

public final class MonthPager {
    public final MonthList months;

    public MonthPager(MonthList months) {
        this.months = months;
    }
}
