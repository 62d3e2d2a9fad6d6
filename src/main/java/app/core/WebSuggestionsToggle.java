/*
 * Holds the single Runnable that switches web suggestions on; it cannot be replaced later.
 */
package app.core;

/** The web-suggestions switch: enable turns them on. */
public class WebSuggestionsToggle {
    public final Runnable enable;

    public WebSuggestionsToggle(Runnable enable) {
        this.enable = enable;
    }
}
