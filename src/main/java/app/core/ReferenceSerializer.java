/*
 * Wraps a NullableSerializer as a Function1. Each builder is forwarded to it, and whatever it
 * returns is returned.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A signed field of a UTC offset format: the offset's sign is printed before it, always (the plus
 * too). The public builder's offsetHours prints the sign itself, so this step runs its field.
 */
public final class ReferenceSerializer implements Function1<Object, Object> {
    public final NullableSerializer field;

    public ReferenceSerializer(NullableSerializer field) {
        this.field = field;
    }

    @Override
    public Object invoke(Object builder) {
        return field.invoke(builder);
    }
}
