/*
 * Base for nodes in a parent-linked tree, each keyed by a PageTarget and drawing its services from
 * a NodeArgs bundle, with component and state resolved lazily. register adds the node to
 * dispatcher and host and opens childScope, and cancelScope undoes this, so register must come
 * first. attach runs commitState, records the node in the registry and has the component attach
 * its children. Only the node the component reports as owner writes to the shared state flow.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;

import java.util.Objects;

import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScopedTreeNode extends BaseItemFilter implements Refreshable {
    public final PageTarget state;
    public final ScopedTreeNode parent;
    public List children;
    public final Lazy componentLazy;
    public final Lazy stateLazy;
    public final boolean initialized;
    public boolean dirty;
    public List fallbackChildren;
    public FolderRef childScope;
    public final Context context;
    public final SharedPreferences prefs;
    public final Registry registry;
    public final ScopeDispatcher dispatcher;
    public final ScopeHost host;
    public final Coordinator coordinator;
    public final FlowHolder viewHandler;
    public final CoroutineScope config;
    public final TransitionType transitionType;

    // Flag 0x10 takes the component's current owner as parent
    public ScopedTreeNode(NodeArgs args, PageTarget state, int[] types, int flags) {
        // Only bit 0x10 is read and atRoot is always false here: flags 0x11 resolves the component
        // now and takes its owner as parent, while 0x01 leaves parent null.
        this(args, state, types, false,
                (flags & 0x10) != 0 ? ((NodeComponent) args.lazyComponent.getValue()).owner : null);
    }

    public ScopedTreeNode(
            NodeArgs args,
            PageTarget state,
            int[] types,
            boolean atRoot,
            ScopedTreeNode parent
    ) {
        super(types, atRoot);
        this.state = state;
        this.parent = parent;
        this.componentLazy = args.lazyComponent;
        this.stateLazy = args.lazyState;
        this.context = args.context;
        this.prefs = args.prefs;
        this.registry = args.registry;
        this.dispatcher = args.dispatcher;
        this.host = args.host;
        this.coordinator = args.coordinator;
        this.viewHandler = args.viewHandler;
        this.config = args.config;
        // Both child lists start empty rather than null, so getChildren and commitState always
        // have a list before a subclass assigns one.
        this.children = CollectionsKt.emptyList();
        this.initialized = true;
        this.fallbackChildren = CollectionsKt.emptyList();
        this.transitionType = TransitionType.EMPHASIZED;
    }

    public final NodeComponent getAppComponent() {
        return (NodeComponent) componentLazy.getValue();
    }

    public final StateNode getState() {
        return (StateNode) stateLazy.getValue();
    }

    public TransitionType getTransitionType() {
        return transitionType;
    }

    public boolean shouldHideFab(FloatingActionButton fab, float fraction) {
        return false;
    }

    @Override
    public void onResumed() {}

    @Override
    public void onPaused() {}

    public void onUpdate() {}

    @Override
    public final void onVisibilityChanged(boolean visible) {}

    /**
     * State is committed before the node enters the registry and its children are attached.
     */
    public void attach() {
        commitState();
        registry.add(this);
        getAppComponent().attachNodes(getChildren(), true);
    }

    public List getChildren() {
        return children;
    }

    // Returns to the parent node if there is one, else goes back in the component
    public boolean handleBack() {
        ScopedTreeNode parentRef = parent;
        if (parentRef != null) {
            return getAppComponent().returnTo(parentRef);
        }
        return getAppComponent().goBack();
    }

    public void handleView(View view) {
        ((DefaultFlowHolder) viewHandler).collect(view);
    }

    public TransitionAnimator createAnimator() { return null; }

    public Decorator createDecorator() { return null; }

    /**
     * childScope is created only here; until register runs it stays null and cancelScope passes
     * null to ScopeCancellation. The casts here and in handleView require the default dispatcher,
     * host and flow holder types, or a ClassCastException is thrown.
     */
    public void register() {
        ((DefaultScopeDispatcher) dispatcher).addNode(this);
        childScope = ScopeFactory.createScope(config);
        ((DefaultScopeHost) host).nodes.add(this);
    }

    public final void commitState() {
        // Reset happens on every call, even when this node is not the owner and nothing is
        // published.
        getState().reset();
        if (!isInSameScope()) return;

        StateNode stateNode = getState();
        MutableStateFlow<Object> flow = stateNode.flow;
        // A root node pushes stateNode.value only while attached is false: the first call writes
        // the flow if it differs and sets attached, and a repeat call does nothing.
        if (ScopedTreeNode.this instanceof RootScopedNode) {
            if (!stateNode.attached) {
                if (!Intrinsics.areEqual(flow.getValue(), stateNode.value)) {
                    flow.setValue(stateNode.value);
                }
                stateNode.attached = true;
            }
        } else {
            // A non-root owner claims the state and clears attached, so the next root commit
            // republishes its value; the equality check skips redundant flow writes.
            stateNode.owner = this;
            stateNode.attached = false;
            if (!Intrinsics.areEqual(flow.getValue(), fallbackChildren)) {
                flow.setValue(fallbackChildren);
            }
        }
    }

    public final boolean isInSameScope() {
        ScopedTreeNode owner = getAppComponent().owner;
        // areEqual calls owner.equals(this), which compares PageTarget identity, so another node
        // holding the same PageTarget also counts as owner; a null owner gives false.
        return Intrinsics.areEqual(owner == null ? null : owner, this);
    }

    public void cancelScope() {
        // Cancels childScope with a message built from toString, then removes the node from host
        // and dispatcher.
        FolderRef ref = childScope == null ? null : childScope;
        String msg = "Scope of " + this + " cancelled";
        CancellationException ce = new CancellationException(msg);
        ce.initCause(null);
        ScopeCancellation.cancel(ref, ce);
        ((DefaultScopeHost) host).nodes.remove(this);
        ((DefaultScopeDispatcher) dispatcher).removeNode(this);
    }

    public void resetDirty() {
        dirty = false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public final void onStateChanged(ScopeHost host) {}

    @Override
    public final void onStarted() {}

    @Override
    public void applyFilter(ItemKey key, List topChildren, List bottomChildren, List leftChildren, List rightChildren, boolean includeChildren) {}

    public boolean isInterceptingGesture(int startedFlags, int layoutFlags) {
        return false;
    }

    @Override public final String toString() { return "Ls(st=" + state + ")"; }
    /**
     * Reference comparison of state matches hashCode hashing that same field, so equal nodes share
     * a hash code.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScopedTreeNode)) return false;
        PageTarget myState = ((ScopedTreeNode) o).state;
        return this.state == myState;
    }
    @Override public int hashCode() { return Objects.hash(state); }
}
