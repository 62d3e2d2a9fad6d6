/*
 * Collects format steps in registration order, duplicates included, in a public list; kind is
 * stored but not read here.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of a UTC offset format, in order; each entry is a Function1 run on kotlinx-datetime's
 * public offset format builder when the format is built (ModuleHolder).
 */
public final class PolymorphicBuilder {
    public final int kind;
    public final List<Object> entries = new ArrayList<>();

    public PolymorphicBuilder(int kind) {
        this.kind = kind;
    }

    public void register(Object step) {
        entries.add(step);
    }
}
