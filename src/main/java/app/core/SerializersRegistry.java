/*
 * Adds a step to a format being built. When that step is later applied to a kotlinx-datetime
 * format builder, it calls alternativeParsing with the given alternatives and primary.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;

/** Format steps that take other steps. */
public final class SerializersRegistry {
    private SerializersRegistry() {
    }

    /**
     * Adds kotlinx-datetime's alternativeParsing: the input may match any of alternatives, while
     * output always uses primary.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerPolymorphic(SerializerBuilder builder, Function1[] alternatives, Function1<Object, Object> primary) {
        // The step is registered, not run: no DateTimeFormatBuilder is touched until the collected
        // steps are applied, and the cast expects one as the argument at that point.
        builder.steps.register((Function1<Object, Object>) formatBuilder -> {
            DateTimeFormatBuilderKt.alternativeParsing((DateTimeFormatBuilder) formatBuilder, alternatives,
                    (Function1) primary);
            return Unit.INSTANCE;
        });
    }
}
