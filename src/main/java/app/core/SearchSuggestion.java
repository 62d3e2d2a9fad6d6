/*
 * Pairs a query with the address for its suggestions, both fixed; the class is open, so subclasses
 * can extend it.
 */
package app.core;

/** A web search suggestion: the query and the address that fetches suggestions for it. */
public class SearchSuggestion {
    public final String query;
    public final String url;

    public SearchSuggestion(String query, String url) {
        this.query = query;
        this.url = url;
    }
}
