/*
 * Sends debug-level messages to Logcat under a fixed tag.
 */
package app.core;

import android.util.Log;

/** A debug log under one tag. */
public class LogTree {
    public final String tag;

    public LogTree(String tag) {
        this.tag = tag;
    }

    /** Logs {@code message}, formatted with {@code args} when there are any. */
    public void debug(String message, Object... args) {
        // With no args the message is logged as is, so a % in it is never read as a format code;
        // with args, String.format uses the default locale.
        Log.d(tag, args.length == 0 ? message : String.format(message, args));
    }
}
