/*
 * Wraps one setting source object so it can be passed around as a single reference.
 */
package app.core;

/** Holds the ConfigSource whose setting CaseInitializer case 4 checks. */
public final class ConfigHolder {
    public final Object source;

    public ConfigHolder(Object source) {
        this.source = source;
    }
}
