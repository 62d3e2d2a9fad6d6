/*
 * Sends warnings and errors to Android's log under one tag, and records informational steps both
 * to the log and to an in-memory list that reset empties. The shared static instance has no
 * Context, so it never shows toasts; an instance built with a Context also shows a toast for each
 * reported failure.
 */
package app.core;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports non-fatal errors and keeps a short log of the steps that led to them. The static
 * instance logs only; one built with a Context also shows a reported error to the user.
 */
public class ErrorReporter extends LogTree {
    private static final String TAG = "Launcher";

    public static final ErrorReporter reporter = new ErrorReporter();
    /**
     * logger and LOG name the same shared instance, so steps logged through any of the three names
     * land in one list.
     */
    public static final ErrorReporter logger = reporter;
    public static final LogTree LOG = reporter;

    private final Context context;
    /** The steps logged since the last {@link #reset()}. */
    public final List<String> steps = new ArrayList<>();

    public ErrorReporter() {
        this(null);
    }

    public ErrorReporter(Context context) {
        super(TAG);
        this.context = context;
    }

    /** Reports a misuse that does not stop the program. */
    public void report(String message) {
        Log.w(TAG, message);
    }

    /** Reports a failure; {@code source} is what it happened to, or null. */
    public void report(Object source, Throwable error) {
        Log.e(TAG, source == null ? String.valueOf(error) : source + ": " + error, error);
        if (context != null) {
            // A toast needs text, so an error without a message falls back to its toString, which
            // is then the class name alone; Toast also needs a Looper thread, so callers with a
            // Context report from one.
            String text = error.getMessage() != null ? error.getMessage() : error.toString();
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    /** Starts a new run of logged steps. */
    public synchronized void reset() {
        steps.clear();
    }

    public synchronized void log(String message) {
        steps.add(message);
        Log.i(TAG, message);
    }
}
