/*
 * Immutable wrapper that holds one Payload reference fixed at construction.
 */
package app.core;

public final class ValueHolder {
    public final Payload value;

    public ValueHolder(Payload value) {
        this.value = value;
    }
}
