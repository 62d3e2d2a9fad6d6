/*
 * Holds what one shortcut-change pass shares: a raw list of changed origins, the item store given
 * at construction, and a listener and item list that are assigned afterwards.
 */
package app.core;

import java.util.ArrayList;

/**
 * Gathers the origins whose shortcuts changed; DispatchRunnable kind 10 then tells the listener
 * which items hold such shortcuts and refreshes the item list.
 */
public final class ShortcutSync {

    public final ArrayList changedOrigins = new ArrayList();

    public final ItemStore store;

    /**
     * Not set by the constructor, so null until assigned.
     */
    public ChangeListener listener;

    public ItemListView itemList;

    public ShortcutSync(ItemStore store) {
        this.store = store;
    }
}
