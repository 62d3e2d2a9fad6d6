/*
 * Static bit and hash arithmetic helpers with no state.
 */
package app.core;

/** Small helpers on int flags and hash codes. */
public final class AppFlags {
    private AppFlags() {}

    /** Bit 0 marks an item that launches. */
    public static boolean isFlagSet(int flags) {
        // Only the lowest bit is tested: 3 gives true and 2 gives false.
        return (flags & 1) != 0;
    }

    /** One step of a hash code: (value + result) * multiplier. */
    public static int combine(int value, int result, int multiplier) {
        // For example, (5 + 1) * 31 = 186; results past the int range wrap silently.
        return (value + result) * multiplier;
    }
}
