/*
 * Two static steps for building hash codes and string forms.
 */
package app.core;

/** Shared steps of data-class hashCode and toString. */
public final class DataClassOutline {
    private DataClassOutline() {
    }

    public static int hashWith(String s, int acc, int mul) {
        // Computes (acc + hash) * mul with int wraparound; for example, acc 1, "a" (hash 97) and
        // mul 31 give 3038.
        return (acc + s.hashCode()) * mul;
    }

    public static void appendParts(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
