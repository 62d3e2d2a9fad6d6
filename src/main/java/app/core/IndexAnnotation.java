/*
 * Each instance applies one step of the offset format, chosen by kind, to a kotlinx-datetime
 * builder and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;
import kotlinx.datetime.format.Padding;

/** The steps of the ISO offset format ("+05:30", "+05:30:15", "Z", read also as "z"), by kind. */
public final class IndexAnnotation implements Function1<Object, Object> {
    public final int kind;

    public IndexAnnotation(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(Object builder) {
        DateTimeFormatBuilder.WithUtcOffset b = (DateTimeFormatBuilder.WithUtcOffset) builder;
        switch (kind) {
            case 3:
                b.chars("z");
                break;
            case 4:
                // Prints "Z" when the whole offset is zero, and otherwise the kind 5 block, e.g.
                // "+05:30".
                DateTimeFormatBuilderKt.optional(b, "Z", (Function1) new IndexAnnotation(5));
                break;
            case 5:
                b.offsetHours(Padding.ZERO);
                b.chars(":");
                b.offsetMinutesOfHour(Padding.ZERO);
                // Seconds appear only when non-zero: +05:30:15 prints "+05:30:15", but +05:30:00
                // prints "+05:30".
                DateTimeFormatBuilderKt.optional(b, "", (Function1) new IndexAnnotation(6));
                break;
            // Any kind other than 3, 4 or 5, including the 6 used above, writes the seconds part.
            default:
                b.chars(":");
                b.offsetSecondsOfMinute(Padding.ZERO);
                break;
        }
        return Unit.INSTANCE;
    }
}
