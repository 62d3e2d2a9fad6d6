/*
 * Callback that receives, as raw lists, the origins that changed and references to the items that
 * hold their shortcuts.
 */
package app.core;

import java.util.ArrayList;

/** Told which items hold shortcuts of the origins that changed. */
public interface ChangeListener {

    void onItemsChanged(ArrayList changedOrigins, ArrayList itemRefs);
}
