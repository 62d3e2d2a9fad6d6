/*
 * Passes its priority to ScopeMarker and adds no state of its own.
 */
package app.core;

/** A running state of a priority: only a state of a higher priority replaces it. */
public final class RankedMarker extends ScopeMarker {
    public RankedMarker(int priority) {
        super(priority);
    }
}
