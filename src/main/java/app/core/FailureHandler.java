/*
 * Shows a long toast for a failed operation, using the context it was given.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

/** Tells the user that an operation failed, in a toast. */
public class FailureHandler {
    public final Context context;

    public FailureHandler(Context context) {
        this.context = context;
    }

    /** Shows the message, or the exception's own message when there is none. */
    public void show(Exception failure, String message) {
        // A missing message falls back to the exception's own message, and String.valueOf turns a
        // null one into the text "null".
        Toast.makeText(context, message != null ? message : String.valueOf(failure.getMessage()), Toast.LENGTH_LONG).show();
    }
}
