/*
 * Multiplies, rotates left by 15, then multiplies again; int overflow wraps, so every input is
 * valid.
 */
package app.core;

public final class HashSpreader {
    private HashSpreader() {}

    /** Spreads the bits of a hash code so that neighbouring codes land in different slots. */
    public static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
