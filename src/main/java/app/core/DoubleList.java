/*
 * Growable double array: size counts the used slots of data, capacity grows to the larger of twice
 * the length and min, and toArray copies only the used part.
 */
package app.core;

import java.util.Arrays;

public final class DoubleList extends ArrayBuilder {
    public int size;
    public double[] data;

    @Override
    public final void ensureCapacity(int min) {
        double[] array = this.data;
        if (array.length < min) {
            // For example, length 4 with min 5 grows to 8, while min 10 grows to 10.
            int newCapacity = array.length * 2;
            if (min < newCapacity) {
                min = newCapacity;
            }
            this.data = Arrays.copyOf(array, min);
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.data, this.size);
    }
}
