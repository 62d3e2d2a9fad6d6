/*
 * Keeps the expected token and renders it in single quotes, e.g. expected } gives '}'.
 */
package app.core;

/** Where a parser stopped: the token it still expected. */
public final class ParseState {
    public final String expected;

    public ParseState(String expected) {
        this.expected = expected;
    }

    public String describe() {
        return "'" + expected + "'";
    }
}
