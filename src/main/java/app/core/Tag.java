/*
 * invoke casts its argument to BindingSpec, so any other argument throws ClassCastException. It
 * then sets createdAtStart and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Options of ComponentRegistry's bindings, picked by index (0 to 20): each makes its binding one
 * that the container creates when it starts.
 */
public final class Tag implements Function1<Object, Object> {
    public final int index;

    public Tag(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object spec) {
        ((BindingSpec) spec).createdAtStart = true;
        return Unit.INSTANCE;
    }
}
