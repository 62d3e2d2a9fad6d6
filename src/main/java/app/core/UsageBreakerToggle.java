/*
 * Wraps the usage-breaker preference; UsageBreakerPreference extends it with a Config.
 */
package app.core;

/** The usage-breaker on/off setting. */
public class UsageBreakerToggle {
    public final Preference enabled;

    public UsageBreakerToggle(Preference enabled) {
        this.enabled = enabled;
    }
}
