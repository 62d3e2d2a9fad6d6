/*
 * Carries only the SharedPreferences object that holds the voting-results tip's dismissed flag.
 */
package app.core;

import android.content.SharedPreferences;

/** Where the Anycons voting-results tip keeps its dismissed flag. */
public final class VotingState {
    public final SharedPreferences preferences;

    public VotingState(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
