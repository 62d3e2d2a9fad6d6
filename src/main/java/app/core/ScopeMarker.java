/*
 * A base class for scope states that carries only a priority, fixed once by each subclass.
 */
package app.core;

/** A state of a running scope; a higher priority replaces a lower one. */
public abstract class ScopeMarker {
    public final int priority;

    protected ScopeMarker(int priority) {
        this.priority = priority;
    }
}
