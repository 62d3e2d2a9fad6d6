/*
 * Gives each HomeActivity a presenter whose dialogView reads and writes one boolean. It uses
 * preferences fetched from the activity once, at construction.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.ui.HomeActivity;

/** The home screen's presenter, made for each HomeActivity by the container. */
public final class HomePresenter {
    public static final String KEY_CONSENT_DIALOG_REQUIRED = "dralalio.launcher.key.CONSENT_DIALOG_REQUIRED";

    public final HomeActivity activity;

    /** The terms and consent dialogs' "required" flag, kept in the app's preferences. */
    public final DialogView dialogView;

    public HomePresenter(HomeActivity activity) {
        this.activity = activity;
        SharedPreferences preferences = (SharedPreferences) PreferencesAccess.get(activity);
        dialogView = new DialogView() {
            @Override
            public boolean isRequired() {
                // Defaults to false, so with no stored flag the dialog reports not required.
                return preferences.getBoolean(KEY_CONSENT_DIALOG_REQUIRED, false);
            }

            @Override
            public void setRequired(boolean required) {
                // apply updates the in-memory preferences at once and writes to disk later, so an
                // isRequired call right after sees the new value.
                preferences.edit().putBoolean(KEY_CONSENT_DIALOG_REQUIRED, required).apply();
            }
        };
    }

    /** What the terms and consent dialogs read and set. */
    public interface DialogView {
        boolean isRequired();

        void setRequired(boolean required);
    }
}
