/*
 * Holds the first MonthInfo of a paged calendar, fixed at construction.
 */
package app.core;

/** The months a calendar pages through, from its first. */
public final class MonthList {
    public final MonthInfo first;

    public MonthList(MonthInfo first) {
        this.first = first;
    }
}
