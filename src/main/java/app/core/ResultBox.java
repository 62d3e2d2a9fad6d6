/*
 * Wraps a value in a box; box makes a new one on each call, and boxes compare by identity.
 */
package app.core;

/** A result boxed as an object: its value, or an ErrorResult for a failure. */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    public static Object box(Object value) {
        return new ResultBox(value);
    }
}
