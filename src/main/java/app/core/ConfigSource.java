/*
 * Immutable wrapper around one optional JSON setting string. readString returns it unchanged,
 * including null.
 */
package app.core;

/** A setting kept as a JSON string, or null when none is set. */
public final class ConfigSource {
    private final String value;

    public ConfigSource(String value) {
        this.value = value;
    }

    public String readString() {
        return value;
    }
}
