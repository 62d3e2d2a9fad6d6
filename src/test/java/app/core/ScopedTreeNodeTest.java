/*
 * Tests the scoped node tree under Robolectric. Every node is built from one shared NodeArgs,
 * which carries the component, the StateNode, a Registry, the dispatcher, the host and a scope
 * whose context is parentJob. The first test attaches a root with one child and follows state
 * commits and back handling. The second follows one node from register to cancelScope.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import kotlin.Lazy;

@RunWith(RobolectricTestRunner.class)
public class ScopedTreeNodeTest {
    /**
     * Wraps a ready value in a Lazy that reports itself initialized, so NodeArgs hands out the
     * shared component and state directly.
     */
    static Lazy lazy(Object value) {
        return new Lazy() {
            @Override public Object getValue() { return value; }
            @Override public boolean isInitialized() { return true; }
        };
    }

    private final NodeComponent component = new NodeComponent();
    private final StateNode state = new StateNode("home");
    /**
     * This Job is the whole context of the config scope, so node scopes hang under it; the second
     * test checks that it stays active when one node is cancelled.
     */
    private final Job parentJob = JobKt.Job(null);
    private final CoroutineScope config = new CoroutineScope() {
        @Override public CoroutineContext getCoroutineContext() { return parentJob; }
    };
    private final DefaultScopeDispatcher dispatcher = new DefaultScopeDispatcher();
    private final DefaultScopeHost host = new DefaultScopeHost();
    private final NodeArgs args = new NodeArgs(lazy(component), lazy(state), RuntimeEnvironment.getApplication(), null,
            new Registry(), dispatcher, host, new Coordinator(), new DefaultFlowHolder(), config);

    @Test
    public void nodesHoldTheirChildrenAndPublishTheOwnersState() {
        RootScopedNode root = new RootScopedNode(args, PageTarget.HOME, null, 0) {};
        // Set before the child is constructed; the assertion that follows expects the child to
        // have root as its parent.
        component.owner = root;
        ScopedTreeNode child = new ScopedTreeNode(args, PageTarget.ALL, null, 0x10) {};
        assertSame(root, child.parent);
        root.children = List.of(child);
        // Attaching registers the root before its child, marks the state attached and leaves the
        // initial "home" value on the flow.
        root.attach();
        assertEquals(List.of(child), root.getChildren());
        assertEquals(List.of(root, child), args.registry.entries);
        assertTrue(state.attached);
        assertEquals("home", state.flow.getValue());

        // Back from the child returns to its parent; the root, with no parent, is not handled here.
        component.owner = child;
        child.commitState();
        assertSame(child, state.owner);
        assertSame(child.fallbackChildren, state.flow.getValue());
        assertTrue(child.handleBack());
        assertSame(root, component.owner);
        assertFalse(root.handleBack());
    }

    @Test
    public void registeredNodeGetsAChildScopeThatCancelScopeEnds() {
        ScopedTreeNode node = new ScopedTreeNode(args, PageTarget.HOME, null, 0) {};
        node.register();
        assertTrue(dispatcher.nodes.contains(node) && host.nodes.contains(node));
        Job job = (Job) node.childScope.getCoroutineContext().get(Job.Key);
        assertTrue(job.isActive());
        // Cancels only the node's own Job and removes the node from both the dispatcher and the
        // host.
        node.cancelScope();
        assertTrue(job.isCancelled());
        assertTrue(parentJob.isActive());
        assertFalse(dispatcher.nodes.contains(node) || host.nodes.contains(node));
    }
}
