/*
 * Joins prefix, the decimal form of value and suffix; for example "a", 5, "b" gives "a5b".
 */
package app.core;

/** String joins. */
public final class Texts {
    private Texts() {
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
