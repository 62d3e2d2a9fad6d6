/*
 * Derives a child coroutine scope from a parent's context and wraps it in a FolderRef.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class ScopeFactory {
    private ScopeFactory() {}

    /** A new scope whose job is a child of the parent scope's job, so cancelling the parent cancels it. */
    public static FolderRef createScope(CoroutineScope parent) {
        CoroutineContext context = parent.getCoroutineContext();
        // The parent context may have no Job; SupervisorJob(null) then makes a root job with no
        // parent.
        Job parentJob = context.get(Job.Key);
        // A supervisor job keeps one failed child from cancelling its siblings, and the rest of
        // the parent's context, such as its dispatcher, carries over.
        return new FolderRef(context.plus(SupervisorKt.SupervisorJob(parentJob)));
    }
}
