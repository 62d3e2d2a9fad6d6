/*
 * Carries only the SharedPreferences object that holds the voting tip's dismissed flag.
 */
package app.core;

import android.content.SharedPreferences;

/** Where the Anycons voting tip keeps its dismissed flag. */
public final class VotingTipState {
    public final SharedPreferences preferences;

    public VotingTipState(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
