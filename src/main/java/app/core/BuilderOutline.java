/*
 * A static helper that starts a toString builder from five pieces in order.
 */
package app.core;

/** Shared start of data-class toString: a builder over five parts. */
public final class BuilderOutline {
    private BuilderOutline() {
    }

    public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        // newBuilder("A(", "x=", "1", ", y=", "2") holds "A(x=1, y=2" for the caller to finish.
        builder.append(b).append(c).append(d).append(e);
        return builder;
    }
}
