/*
 * Looks up context elements by key in the map it was given, as passed; a missing key gives null.
 */
package app.core;

import java.util.Map;

/** A coroutine's context: its elements by key. */
public final class ElementContext {
    private final Map<Object, Object> elements;

    public ElementContext(Map<Object, Object> elements) {
        this.elements = elements;
    }

    public Object get(Object key) {
        return elements.get(key);
    }
}
