/*
 * Holds only the preferences handle; this class reads and writes no key itself.
 */
package app.core;

import android.content.SharedPreferences;

/** Where the discovery-channel survey keeps its acknowledged flag. */
public final class SurveyState {
    public final SharedPreferences preferences;

    public SurveyState(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
