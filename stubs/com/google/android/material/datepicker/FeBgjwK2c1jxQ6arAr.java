// Stand-in for Material's package-private month pager adapter of the date picker (its months are
// reached under an obfuscated field name): it holds the range of months the calendar pages through.
package com.google.android.material.datepicker;

import app.core.MonthList;

public final class FeBgjwK2c1jxQ6arAr {
    public final MonthList pk1y6xEVJ4y8hdCNMmTfz9y;

    public FeBgjwK2c1jxQ6arAr(MonthList months) {
        this.pk1y6xEVJ4y8hdCNMmTfz9y = months;
    }
}
