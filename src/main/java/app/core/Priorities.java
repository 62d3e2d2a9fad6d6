/*
 * Clamps priorities into the range from -1000 to 1000.
 */
package app.core;

/** Priority bounds, as for intent filters. */
public final class Priorities {
    public static final int MIN = -1000;
    public static final int MAX = 1000;

    private Priorities() {
    }

    /** {@code priority} clamped to [MIN, MAX]. */
    public static int normalize(int priority) {
        // Example: 1500 gives 1000, -2000 gives -1000, and 5 stays 5.
        return Math.max(MIN, Math.min(MAX, priority));
    }
}
