/*
 * Holds the action that runs when the user declines; it is set once.
 */
package app.core;

/** The no-favorites prompt; onDecline runs when the user declines. */
public final class FavoritesPrompt {
    public final Runnable onDecline;

    public FavoritesPrompt(Runnable onDecline) {
        this.onDecline = onDecline;
    }
}
