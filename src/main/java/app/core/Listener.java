/*
 * Every index behaves the same way: invoking it casts the argument to BindingSpec, sets
 * createdAtStart to true and returns Unit. An argument that is not a BindingSpec throws
 * ClassCastException.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Options of ComponentRegistry's bindings, picked by index (25 to 29): each makes its binding one
 * that the container creates when it starts.
 */
public final class Listener implements Function1<Object, Object> {
    public final int index;

    public Listener(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object spec) {
        ((BindingSpec) spec).createdAtStart = true;
        return Unit.INSTANCE;
    }
}
