/*
 * Wraps the large-font FontStorage, typed as Object, so callers must cast it.
 */
package app.core;

/** Holds the FontStorage of the large-font directory. */
public final class FontProps {
    public final Object storage;

    public FontProps(Object storage) {
        this.storage = storage;
    }
}
