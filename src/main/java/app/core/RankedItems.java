/*
 * Orders ranked items by their ListItem id, lowest first; both arguments must be ListItem
 * instances.
 */
package app.core;

/** The order of ranked list items: by id, the order in which they were made. */
public final class RankedItems {
    private RankedItems() {
    }

    public static int compare(RankedItem first, RankedItem second) {
        return Long.compare(((ListItem) first).id, ((ListItem) second).id);
    }
}
