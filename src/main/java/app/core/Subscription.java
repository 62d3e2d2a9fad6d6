/*
 * Immutable pairing of a Scope and a Binding; creating one registers nothing.
 */
package app.core;

/** A binding together with the module that declared it, for options applied afterwards. */
public final class Subscription {
    public final Scope module;
    public final Binding factory;

    public Subscription(Scope module, Binding factory) {
        this.module = module;
        this.factory = factory;
    }
}
