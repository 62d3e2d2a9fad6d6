/*
 * Adds a fixed Config to the on/off preference held by UsageBreakerToggle. getConfig returns the
 * same Config instance the constructor received, and hasSelection cannot change after
 * construction.
 */
package app.core;

/** The usage-breaker setting with its configuration: whether leisure apps are selected. */
public final class UsageBreakerPreference extends UsageBreakerToggle {
    /** The configuration. */
    public static final class Config {
        public final boolean hasSelection;

        public Config(boolean hasSelection) {
            this.hasSelection = hasSelection;
        }
    }

    private final Config config;

    public UsageBreakerPreference(Preference enabled, Config config) {
        super(enabled);
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }
}
