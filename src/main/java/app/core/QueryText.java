/*
 * Normalizes search text by trimming it and collapsing white space.
 */
package app.core;

/** Search query text as it is sent: trimmed, inner runs of white space made one space. */
public final class QueryText {
    private QueryText() {
    }

    public static CharSequence normalize(String query) {
        // Example: "  a \t\t b " becomes "a b".
        return query.trim().replaceAll("\\s+", " ");
    }
}
