/*
 * A read-only Set of exactly one element, and null is allowed. AbstractSet derives contains,
 * equals and hashCode from iterator and size, and add throws UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** An immutable set of one element. */
public final class SingletonSet extends AbstractSet {
    public final Object element;

    public SingletonSet(Object element) {
        this.element = element;
    }

    @Override
    public Iterator iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public int size() {
        return 1;
    }
}
