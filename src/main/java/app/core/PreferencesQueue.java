/*
 * Holds the preferences, key and separator for a queue of strings saved as one preference value.
 * items is the in-memory copy of that queue, and it starts empty.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of strings kept in SharedPreferences under key, each followed by separator. */
public final class PreferencesQueue {

    public final ArrayDeque items = new ArrayDeque();

    public final SharedPreferences preferences;

    public final String key;

    public final String separator;

    public PreferencesQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
