/*
 * Lets a fixed object array be iterated in a for-each loop.
 */
package app.core;

import java.util.Arrays;
import java.util.Iterator;

/** An array seen as an Iterable (index 1). */
public final class ArrayLambda implements Iterable<Object> {
    public final int index;
    public final Object[] array;

    public ArrayLambda(int index, Object[] array) {
        this.index = index;
        this.array = array;
    }

    @Override
    public Iterator<Object> iterator() {
        // Arrays.asList wraps the array without copying it, so later writes show through; the
        // iterator's remove throws UnsupportedOperationException.
        return Arrays.asList(array).iterator();
    }
}
