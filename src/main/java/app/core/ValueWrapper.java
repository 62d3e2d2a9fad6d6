/*
 * Holds one ValueSource in a final field, with no other behavior.
 */
package app.core;

public final class ValueWrapper {
    public final ValueSource value;

    public ValueWrapper(ValueSource value) {
        this.value = value;
    }
}
