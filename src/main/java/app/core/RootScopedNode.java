/*
 * Marks a ScopedTreeNode as the root of its component and passes its arguments, state, types and
 * flags to the parent constructor unchanged.
 */
package app.core;

/** The node at the root of a component: it publishes the component's own state value. */
public abstract class RootScopedNode extends ScopedTreeNode {
    public RootScopedNode(NodeArgs args, PageTarget state, int[] types, int flags) {
        super(args, state, types, flags);
    }
}
