/*
 * Implementations receive each handled broadcast intent together with its action string.
 */
package app.core;

import android.content.Intent;

/** Told of each broadcast that SystemChangeReceiver handles, with the intent's action. */
public interface ActionListener {
    void onAction(Intent intent, String action);
}
