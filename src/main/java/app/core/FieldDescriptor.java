/*
 * Pairs a field name with a raw map of properties keyed by Class.
 */
package app.core;

import java.util.Map;

/** Describes one field of an encoded message: its name and its properties (e.g. its proto tag). */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /** The property stored under {@code key}, or null. */
    public Object getProperty(Class key) {
        // Map.get gives null for a Class that was never stored, so callers must handle a missing
        // tag.
        return properties.get(key);
    }
}
