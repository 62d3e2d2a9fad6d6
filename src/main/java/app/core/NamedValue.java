/*
 * Holds a mutable value and kind, and offers an invoke step that returns whatever its continuation
 * was resumed with, ignoring the argument.
 */
package app.core;

/** A holder of one value. */
public class NamedValue {
    public Object value;

    /** What the value is of, e.g. the origin of a shortcut. */
    public Object kind;

    /** The resumed step of this value's suspend call: its result is what the continuation resumed with. */
    public Object invoke(Object argument, NamedValueContinuation continuation) {
        return continuation.result;
    }
}
