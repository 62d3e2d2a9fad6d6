/*
 * Starts shown. The preferences are fixed, while shown is a plain mutable flag.
 */
package app.core;

import android.content.SharedPreferences;

/** The most-used tutorial tip: whether it shows, and the preferences that keep it. */
public final class TipState {
    public final SharedPreferences preferences;
    public boolean shown = true;

    public TipState(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
