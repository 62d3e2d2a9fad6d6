/*
 * Keeps one final reference, set in the constructor; the referenced object is stored as given, not
 * copied.
 */
package app.core;

/** The first state of a parse: it holds the data parsed so far. */
public final class InitialState {
    public final Object data;

    public InitialState(Object data) {
        this.data = data;
    }
}
