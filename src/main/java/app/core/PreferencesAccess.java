/*
 * Opens the same package-named private preferences file, returned as Object, so callers must cast
 * it to SharedPreferences.
 */
package app.core;

import android.content.Context;

/** The app's settings. */
public final class PreferencesAccess {
    private PreferencesAccess() {}

    /** The default shared preferences of the app. */
    public static Object get(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
