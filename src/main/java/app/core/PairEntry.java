/*
 * A SimpleImmutableEntry subclass, so setValue throws UnsupportedOperationException and equals
 * compares both key and value.
 */
package app.core;

import java.util.AbstractMap;

/** An immutable key-value entry. */
public final class PairEntry extends AbstractMap.SimpleImmutableEntry {
    public PairEntry(Object key, Object value) {
        super(key, value);
    }
}
