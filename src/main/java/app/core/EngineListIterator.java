/*
 * Moves through a list in both directions with a cursor that sits between elements. next returns
 * the element at the cursor and then advances; previous steps back first, so next followed by
 * previous returns the same element. The list is read live, and every structural change throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.List;
import java.util.ListIterator;

/** Walks the search engines of a list, read only. */
public final class EngineListIterator implements ListIterator {
    private final List engines;
    private int index;

    /**
     * index sets the starting cursor, from 0 to size; moving past either end throws
     * IndexOutOfBoundsException from List.get.
     */
    public EngineListIterator(List engines, int index) {
        this.engines = engines;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < engines.size();
    }

    @Override
    public Object next() {
        return engines.get(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        return engines.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
