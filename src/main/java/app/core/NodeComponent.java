/*
 * Tracks which ScopedTreeNode owns the screen, and attaches nodes or returns to them.
 */
package app.core;

import java.util.List;

/** The component whose screen shows one node at a time: its owner. */
public class NodeComponent {
    public ScopedTreeNode owner;

    /** Attaches each node (its state, registration and own children), in order. */
    public void attachNodes(List nodes, boolean attach) {
        // When attach is false nothing happens; every element must be a ScopedTreeNode, or the
        // cast throws.
        if (!attach) return;
        for (Object node : nodes) {
            ((ScopedTreeNode) node).attach();
        }
    }

    /** Makes node the owner again and publishes its state. */
    public boolean returnTo(ScopedTreeNode node) {
        // The owner is switched before commitState, so the node is already the owner while its
        // state is published.
        owner = node;
        node.commitState();
        return true;
    }

    /** Back from a node without a parent: nothing is left to go back to here, so it is not handled. */
    public boolean goBack() {
        return false;
    }
}
