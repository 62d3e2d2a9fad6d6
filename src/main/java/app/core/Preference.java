/*
 * Reads and writes one SharedPreferences entry. It picks the typed getter from the default's class
 * and the typed putter from the written value's class.
 */
package app.core;

import android.content.SharedPreferences;

/** One value kept in SharedPreferences under key; its type is that of its default (Boolean, Integer, Long, String). */
public class Preference {
    public final SharedPreferences preferences;
    public final String key;
    public final Object defaultValue;

    public Preference(SharedPreferences preferences, String key, Object defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        // An absent key yields the default itself, so the typed getters' fallbacks below never
        // apply.
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, false);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, 0);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, 0L);
        }
        // A null default, or one of any other class, reads the value as a String.
        return preferences.getString(key, null);
    }

    public void set(Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other values are stored as their toString text; null removes the entry, as putString
            // with null does.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }
}
