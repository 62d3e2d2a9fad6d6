/*
 * Builds a kotlinx-datetime UtcOffset format once, in the constructor, by running each wrapped
 * step on the format builder in list order. Each step must be a Function1 that accepts that
 * builder; anything else fails with a ClassCastException during construction.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.UtcOffset;
import kotlinx.datetime.format.DateTimeFormat;

/** A UTC offset format made by kotlinx-datetime's public builder from the given steps. */
public final class ModuleHolder {
    public final DateTimeFormat<UtcOffset> format;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ModuleHolder(ModuleWrapper structure) {
        this.format = UtcOffset.Companion.Format(builder -> {
            for (Object step : structure.steps) {
                ((Function1) step).invoke(builder);
            }
            return Unit.INSTANCE;
        });
    }
}
