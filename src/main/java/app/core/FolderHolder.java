/*
 * Pairs a coroutine scope with the Runnable meant for it; IndexedSuspendBlock casts its captured
 * value to this type and runs task.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A folder's coroutine scope and the task to run in it (CaseInitializer case 17). */
public final class FolderHolder {
    public final CoroutineScope folder;
    public final Runnable task;

    public FolderHolder(CoroutineScope folder, Runnable task) {
        this.folder = folder;
        this.task = task;
    }
}
