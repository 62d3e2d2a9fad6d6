/*
 * Pairs a coroutine scope, fixed at construction, with the one operation subclasses must give:
 * applying a theme at a list position.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Runs the apply-theme job in its scope and applies the theme at a position. */
public abstract class ScopeOwner {
    public final CoroutineScope scope;

    protected ScopeOwner(CoroutineScope scope) {
        this.scope = scope;
    }

    public abstract void applyTheme(int position);
}
