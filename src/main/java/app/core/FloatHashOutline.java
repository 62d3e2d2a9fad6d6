/*
 * Folds a float into a running hash: adds Float.hashCode, then multiplies by mul, wrapping on
 * overflow.
 */
package app.core;

/** Shared step of data-class hashCode for a float field. */
public final class FloatHashOutline {
    private FloatHashOutline() {
    }

    public static int hashWith(float f, int acc, int mul) {
        return (acc + Float.hashCode(f)) * mul;
    }
}
