/*
 * Bundles the lazily created component and state with the context, preferences, registry,
 * dispatcher, host, coordinator, view handler and a coroutine scope, so that one object can be
 * handed to every node. All fields are final and set in the constructor. The two Lazy values are
 * not forced here, so each is created only when its value is first accessed.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;

/** The services every ScopedTreeNode of a component shares. */
public final class NodeArgs {
    public final Lazy lazyComponent;
    public final Lazy lazyState;
    public final Context context;
    public final SharedPreferences prefs;
    public final Registry registry;
    public final ScopeDispatcher dispatcher;
    public final ScopeHost host;
    public final Coordinator coordinator;
    public final FlowHolder viewHandler;
    public final CoroutineScope config;

    public NodeArgs(Lazy lazyComponent, Lazy lazyState, Context context, SharedPreferences prefs,
                    Registry registry, ScopeDispatcher dispatcher, ScopeHost host, Coordinator coordinator,
                    FlowHolder viewHandler, CoroutineScope config) {
        this.lazyComponent = lazyComponent;
        this.lazyState = lazyState;
        this.context = context;
        this.prefs = prefs;
        this.registry = registry;
        this.dispatcher = dispatcher;
        this.host = host;
        this.coordinator = coordinator;
        this.viewHandler = viewHandler;
        this.config = config;
    }
}
