/*
 * Wraps one BindingSpec, fixed at construction, as the container's record of it.
 */
package app.core;

/** A declared binding; the container keeps its instance. */
public final class Binding {
    public final BindingSpec definition;

    public Binding(BindingSpec definition) {
        this.definition = definition;
    }
}
