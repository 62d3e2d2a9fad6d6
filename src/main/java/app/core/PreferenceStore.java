/*
 * Opens the app's private preferences file, the one named after the package, and keeps the default
 * Json instance for decoding values stored as JSON text.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.serialization.json.Json;

/** The app's default shared preferences, with the Json that reads the values stored as JSON. */
public final class PreferenceStore {
    public final SharedPreferences prefs;
    public final Json json = Json.Default;

    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }
}
