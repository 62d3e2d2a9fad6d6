/*
 * Holds the initial value, a MutableStateFlow seeded with it, an attached flag and the owning
 * node. The flow can move on while value keeps the initial one.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The state a component's nodes share: the flow the screen shows, and which node owns it. */
public final class StateNode {
    public final Object value;
    public final MutableStateFlow<Object> flow;
    public boolean attached;
    public ScopedTreeNode owner;

    public StateNode(Object value) {
        this.value = value;
        this.flow = StateFlowKt.MutableStateFlow(value);
    }

    /** Forgets the owner; the node that commits next as the component's owner takes it. */
    public void reset() {
        // Only the owner is cleared; the flow and the attached flag keep their current state.
        owner = null;
    }
}
