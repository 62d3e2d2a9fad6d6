/*
 * Carries the key of a preference that changed, for listeners to match against.
 */
package app.core;

/** A change of one preference: its key. */
public final class PreferenceChange {
    public final String key;

    public PreferenceChange(String key) {
        this.key = key;
    }
}
