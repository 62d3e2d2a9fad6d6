/*
 * Wraps a field function as a format step, passing the builder straight to it and returning its
 * result unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** One field of a UTC offset format (hours, minutes) as a format step. */
public final class NullableSerializer implements Function1<Object, Object> {
    public final Function1<Object, Object> field;

    public NullableSerializer(Function1<Object, Object> field) {
        this.field = field;
    }

    @Override
    public Object invoke(Object builder) {
        return field.invoke(builder);
    }
}
