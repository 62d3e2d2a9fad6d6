/*
 * Holds the title text shown in a category draft's header row.
 */
package app.core;

/** The header row of a category draft. */
public final class DraftHeaderItem {

    public final String title;

    public DraftHeaderItem(String title) {
        this.title = title;
    }
}
