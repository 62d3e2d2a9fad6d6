/*
 * A ScopeMarker subclass that only passes its priority up to ScopeMarker.
 */
package app.core;

/** A state that has been cancelled; nothing replaces it. */
public class CancellableMarker extends ScopeMarker {
    public CancellableMarker(int priority) {
        super(priority);
    }
}
