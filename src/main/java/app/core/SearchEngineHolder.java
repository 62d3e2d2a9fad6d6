/*
 * Keeps a single SearchEngineFactory reference, fixed at construction, from which engines are made
 * later.
 */
package app.core;

/** Holds the factory the deep-search engines are made with (CaseInitializer case 14). */
public final class SearchEngineHolder {
    public final SearchEngineFactory factory;

    public SearchEngineHolder(SearchEngineFactory factory) {
        this.factory = factory;
    }
}
