/*
 * Rounds n up to a power of two that keeps the load at or below 0.7. For example, n=10 gives 16
 * because 11.2 ≥ 10, while n=12 gives 32. Any n below 2 counts as 2 and gives 4.
 */
package app.core;

public final class HashTableSizes {
    private static final int MAX_TABLE_SIZE = 1 << 30;
    private static final double LOAD_FACTOR = 0.7;

    private HashTableSizes() {}

    /** A power of two big enough to hold n keys at a load factor of at most 0.7. */
    public static int tableSizeFor(int n) {
        n = Math.max(n, 2);
        if (n < (int) (MAX_TABLE_SIZE * LOAD_FACTOR)) {
            int size = Integer.highestOneBit(n - 1) << 1;
            while (size * LOAD_FACTOR < n) {
                size <<= 1;
            }
            return size;
        }
        // Between the 0.7 threshold and 2^30, the maximum size is returned even though the load
        // then exceeds 0.7.
        if (n >= MAX_TABLE_SIZE) {
            throw new IllegalArgumentException("collection too large");
        }
        return MAX_TABLE_SIZE;
    }
}
