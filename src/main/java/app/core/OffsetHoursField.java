/*
 * A format step that adds the zero-padded offset hours to a UtcOffset format builder; the builder
 * must be the WithUtcOffset kind, or the cast throws.
 */
package app.core;

import kotlin.Unit;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;
import kotlin.jvm.functions.Function1;

/** The whole hours of a UTC offset, two digits with their sign. */
public final class OffsetHoursField implements Function1<Object, Object> {
    @Override
    public Object invoke(Object builder) {
        ((DateTimeFormatBuilder.WithUtcOffset) builder).offsetHours(Padding.ZERO);
        return Unit.INSTANCE;
    }
}
