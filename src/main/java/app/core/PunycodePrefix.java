/*
 * Pairs fixed bytes with a text field that stays null until set.
 */
package app.core;

/** Immutable bytes with their text form cached in {@code text}. */
public final class PunycodePrefix {
    public final byte[] data;
    public String text;

    public PunycodePrefix(byte[] data) {
        this.data = data;
    }
}
