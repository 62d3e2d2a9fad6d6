/*
 * Calls kotlinx-coroutines' cancel only for a scope that exists, so callers can cancel before the
 * scope has been created.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeCancellation {
    private ScopeCancellation() {}

    /** Cancels the scope with the given cause; a scope never created (null) has nothing to cancel. */
    public static void cancel(FolderRef scope, CancellationException cause) {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, cause);
        }
    }
}
