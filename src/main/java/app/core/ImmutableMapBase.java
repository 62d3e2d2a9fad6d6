/*
 * Subclasses must also provide entrySet, which AbstractMap leaves abstract. get and size are
 * redeclared abstract, so lookups and counting do not fall back to AbstractMap's scan over
 * entries.
 */
package app.core;

import java.util.AbstractMap;

/**
 * Read-only map base: lookups and the size come from the subclass, and every mutator throws.
 */
public abstract class ImmutableMapBase extends AbstractMap<Object, Object> {
    @Override
    public abstract Object get(Object key);

    @Override
    public abstract int size();

    /**
     * Final, so no subclass can reopen mutation; AbstractMap.putAll also goes through put and
     * throws.
     */
    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
