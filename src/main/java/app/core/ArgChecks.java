/*
 * Static argument check that rejects counts outside a closed range.
 */
package app.core;

public final class ArgChecks {
    private ArgChecks() {}

    /** Throws when count is negative or more than max. */
    public static void checkEntryCount(int count, int max) {
        // Both ends are allowed: with max 4, counts 0 to 4 pass, while 5 or -1 throws.
        if (count < 0 || count > max) {
            throw new IndexOutOfBoundsException("index (" + count + ") must be between 0 and " + max);
        }
    }
}
