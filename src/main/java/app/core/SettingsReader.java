/*
 * Holds settings as a map from keys to values; copy makes a snapshot backed by a new HashMap.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** A snapshot of settings by key. */
public final class SettingsReader {
    public final Map<String, Object> values;

    public SettingsReader(Map<String, Object> values) {
        this.values = values;
    }

    /** A new snapshot with the same values, independent of the old one. */
    public static Object copy(SettingsReader reader) {
        // A shallow copy: the map is new, but any mutable values inside it are shared with the old
        // snapshot, and the declared return type is Object.
        return new SettingsReader(new HashMap<>(reader.values));
    }
}
