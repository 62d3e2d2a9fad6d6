package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Carries the context, preferences, repository and change callback that settings code shares.
 * Every field is final and is set once in the constructor.
 */
public final class SettingsHolder {
    public final Context etContext;
    public final SharedPreferences etPrefs;
    public final Callback onPreferenceChanged;
    public final Repository repository;

    public SettingsHolder(Context context, SharedPreferences preferences, Repository repository, Callback callback) {
        this.etContext = context;
        this.etPrefs = preferences;
        this.repository = repository;
        this.onPreferenceChanged = callback;
    }
}
