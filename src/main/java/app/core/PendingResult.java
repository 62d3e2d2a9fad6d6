/*
 * Pairs the Intent of a request with the OutcomeReceiver that is later given its result or error.
 */
package app.core;

import android.content.Intent;
import android.os.OutcomeReceiver;

/** A request whose answer is still owed to callback. */
public final class PendingResult {

    public final Intent request;

    public final OutcomeReceiver callback;

    public PendingResult(Intent request, OutcomeReceiver callback) {
        this.request = request;
        this.callback = callback;
    }
}
