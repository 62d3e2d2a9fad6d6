/*
 * The enum has a single constant, FIXED, so a switch over it has one case.
 */
package app.core;

/** How a list item takes the row's span. */
public enum SpanType {
    FIXED
}
