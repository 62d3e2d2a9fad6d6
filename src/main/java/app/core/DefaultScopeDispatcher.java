/*
 * Tracks scoped tree nodes in an ArrayList; adding a node twice keeps both copies, and removeNode
 * takes out only the first match.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class DefaultScopeDispatcher implements ScopeDispatcher {
    public final List<ScopedTreeNode> nodes = new ArrayList<>();

    public void addNode(ScopedTreeNode node) {
        nodes.add(node);
    }

    public void removeNode(ScopedTreeNode node) {
        nodes.remove(node);
    }
}
