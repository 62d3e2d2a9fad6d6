/*
 * Holds a search's context object, fixed at construction, for the dialog to read.
 */
package app.core;

/** The search the deep-search dialog points at. */
public final class SearchState {
    public final Object context;

    public SearchState(Object context) {
        this.context = context;
    }
}
