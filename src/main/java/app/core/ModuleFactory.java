/*
 * Copies a builder's collected steps into a new ModuleWrapper, so later registrations do not
 * change it.
 */
package app.core;

/** Ends a UTC offset format builder. */
public final class ModuleFactory {
    private ModuleFactory() {
    }

    public static ModuleWrapper build(SerializerBuilder builder) {
        return new ModuleWrapper(builder.steps.entries);
    }
}
