/*
 * Keeps scoped tree nodes unique, in the order they were first added.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DefaultScopeHost implements ScopeHost {
    public final Set<ScopedTreeNode> nodes = new LinkedHashSet<>();
}
