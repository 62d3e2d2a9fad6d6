/*
 * Wraps the SharedPreferences it is given and exposes it as a public final field.
 */
package dralalio.launcher.text;

import android.content.SharedPreferences;

/** The launcher's settings store. */
public final class AppPrefs {
    public final SharedPreferences prefs;

    public AppPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
