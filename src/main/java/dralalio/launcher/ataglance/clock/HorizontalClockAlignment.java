/*
 * Offers three fixed positions for a clock, in the order start, centre, end.
 */
package dralalio.launcher.ataglance.clock;

/** Where a clock sits across the at-a-glance area. */
public enum HorizontalClockAlignment {
    START, CENTER, END
}
