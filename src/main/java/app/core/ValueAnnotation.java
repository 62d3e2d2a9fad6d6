/*
 * Each kind is one step of an offset format, and each step nests the next through optional. Step
 * 28 writes "Z" for a zero offset and otherwise hands on to 29. Step 29 writes signed hours, then
 * 30 writes minutes, then the default step writes seconds. Step 27 only writes a literal z.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;
import kotlinx.datetime.format.Padding;

/** The steps of the basic ISO offset format ("+05", "+0530", "+053015", "Z", read also as "z"), by kind. */
public final class ValueAnnotation implements Function1<Object, Object> {
    public final int kind;

    public ValueAnnotation(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(Object builder) {
        DateTimeFormatBuilder.WithUtcOffset b = (DateTimeFormatBuilder.WithUtcOffset) builder;
        switch (kind) {
            case 27:
                b.chars("z");
                break;
            case 28:
                DateTimeFormatBuilderKt.optional(b, "Z", (Function1) new ValueAnnotation(29));
                break;
            case 29:
                b.offsetHours(Padding.ZERO);
                // The optional part is left out when minutes and seconds are both zero: +05:30:00
                // gives "+0530", and +05:00:00 gives "+05".
                DateTimeFormatBuilderKt.optional(b, "", (Function1) new ValueAnnotation(30));
                break;
            case 30:
                b.offsetMinutesOfHour(Padding.ZERO);
                DateTimeFormatBuilderKt.optional(b, "", (Function1) new ValueAnnotation(31));
                break;
            default:
                b.offsetSecondsOfMinute(Padding.ZERO);
                break;
        }
        return Unit.INSTANCE;
    }
}
