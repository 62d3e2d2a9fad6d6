package app.core;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Kotlin's {@code use} ending: closes, keeping the first failure. */
public final class CloseHelper {

    private CloseHelper() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        // With a null cause, a failure to close propagates. Otherwise that failure is added to
        // cause as suppressed, and nothing is thrown.
        CloseableKt.closeFinally(closeable, cause);
    }

    /** The resumed step of a suspend call: its result is what the holder resumed with. */
    public static Object resume(Object argument, SuspendResultHolder holder) {
        // argument is not read. The result is the holder's owner field.
        return holder.owner;
    }
}
