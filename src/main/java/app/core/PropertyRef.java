/*
 * Carries the name of a delegated preference property.
 */
package app.core;

/** Names a delegated preference property. */
public final class PropertyRef {
    public final String name;

    public PropertyRef(String name) {
        this.name = name;
    }
}
