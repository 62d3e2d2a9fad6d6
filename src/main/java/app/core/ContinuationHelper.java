/*
 * Static helpers for coroutine code: two identical error reports through ErrorReporter, a rethrow
 * that needs no checked-exception declaration, and formatted joining of two texts.
 */
package app.core;

import android.content.Context;

/** Error reporting and text helpers used from coroutine and dispatch code. */
public final class ContinuationHelper {

    private ContinuationHelper() {
    }

    /** Reports a caught exception that the caller recovers from. */
    public static void reportException(Throwable error) {
        // The first argument passed to report is always null.
        ErrorReporter.reporter.report(null, error);
    }

    /** The same as {@link #reportException}. */
    public static void logException(Throwable error) {
        ErrorReporter.reporter.report(null, error);
    }

    /** Throws {@code error} as it is, checked or not. */
    public static void rethrow(Throwable error) {
        // RuntimeException is chosen as T, so no throws clause is needed. The cast is erased at
        // runtime, so the original exception, checked or not, is thrown unchanged.
        ContinuationHelper.<RuntimeException>sneakyThrow(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }

    /**
     * Joins two texts with the format string {@code formatRes} (its {@code %1$s} and {@code %2$s}).
     * The two ints and {@code defaults} are the Kotlin default-argument slots and mask.
     */
    public static String concat(Context context, int formatRes, int unused1, int unused2, CharSequence first, CharSequence second, int defaults) {
        // The three extra ints are not read. first fills %1$s and second fills %2$s.
        return context.getString(formatRes, first, second);
    }
}
