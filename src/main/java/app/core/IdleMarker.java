/*
 * A ScopeMarker built with the fixed argument 0.
 */
package app.core;

/** The state of a scope with nothing running: any new state replaces it. */
public final class IdleMarker extends ScopeMarker {
    public IdleMarker() {
        super(0);
    }
}
