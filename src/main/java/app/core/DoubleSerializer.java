/*
 * Adds a zero-padded minutes-of-hour field to a kotlinx-datetime UTC offset format builder; the
 * argument is cast, so any other kind of builder throws ClassCastException.
 */
package app.core;

import kotlin.Unit;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;
import kotlin.jvm.functions.Function1;

/** The minutes of a UTC offset's hour, two digits. */
public final class DoubleSerializer implements Function1<Object, Object> {
    @Override
    public Object invoke(Object builder) {
        ((DateTimeFormatBuilder.WithUtcOffset) builder).offsetMinutesOfHour(Padding.ZERO);
        return Unit.INSTANCE;
    }
}
