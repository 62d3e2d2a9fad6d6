package app.core;

import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableCompat;

/** Drawable wrapping, and the hand-off of a coroutine failure that no handler took. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    /** A coroutine failure no handler took: the current thread's uncaught-exception handler gets it. */
    public static void handleUncaughtException(Object context, Throwable failure) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, failure);
    }
}
