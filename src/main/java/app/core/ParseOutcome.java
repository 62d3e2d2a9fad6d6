/*
 * Wraps a single final result object set at construction.
 */
package app.core;

/** What a parser gives back: its result or the state it stopped in. */
public final class ParseOutcome {
    public final Object result;

    public ParseOutcome(Object result) {
        this.result = result;
    }
}
