/*
 * Keeps the given Runnable unchanged; nothing in this class runs it.
 */
package app.core;

/** A theme import that needs a newer app: openUpdate opens the app's update page. */
public class ThemeImportHandler {
    public final Runnable openUpdate;

    public ThemeImportHandler(Runnable openUpdate) {
        this.openUpdate = openUpdate;
    }
}
