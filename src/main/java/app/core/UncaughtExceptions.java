/*
 * Passes the failure straight to the calling thread's uncaught-exception handler, and the context
 * argument plays no part. A running thread always has a handler here, because without its own
 * handler the thread's group answers.
 */
package app.core;

/** The hand-off of a coroutine failure that no handler took. */
public final class UncaughtExceptions {
    private UncaughtExceptions() {
    }

    /** A coroutine failure no handler took: the current thread's uncaught-exception handler gets it. */
    public static void handleUncaughtException(Object context, Throwable failure) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, failure);
    }
}
