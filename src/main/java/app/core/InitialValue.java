/*
 * Wraps one int in a final field that is fixed at construction.
 */
package app.core;

/** A state's starting value. */
public final class InitialValue {
    public final int value;

    public InitialValue(int value) {
        this.value = value;
    }
}
