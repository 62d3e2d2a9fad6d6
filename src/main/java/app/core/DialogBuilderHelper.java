/*
 * Fills a popup by running the state's content function on it.
 */
package app.core;

/** Fills a list dialog from its state. */
public final class DialogBuilderHelper {
    private DialogBuilderHelper() {
    }

    public static void invoke(DialogState state, PopupDialog dialog) {
        state.content.invoke(dialog);
    }
}
