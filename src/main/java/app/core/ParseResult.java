/*
 * Wraps one parsed value, final and set once at construction.
 */
package app.core;

/** A parsed JSON value. */
public final class ParseResult {
    public final Object value;

    public ParseResult(Object value) {
        this.value = value;
    }
}
