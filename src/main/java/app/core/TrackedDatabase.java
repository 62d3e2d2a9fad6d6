/*
 * Keeps the scope fixed at construction and adds nothing else.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A database whose live queries refresh in its coroutine scope. */
public final class TrackedDatabase {

    public final CoroutineScope scope;

    public TrackedDatabase(CoroutineScope scope) {
        this.scope = scope;
    }
}
