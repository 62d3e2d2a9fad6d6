/*
 * Bundles the four views of a shown menu: the anchor it sits above, the container it is added to,
 * its own root view and the list of entries. All four are final references fixed in the
 * constructor.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/** A menu shown in a container above its anchor; DispatchRunnable kind 12 dismisses it. */
public final class MenuPopup {

    public final View anchor;

    public final ViewGroup container;

    public final View popupView;

    public final ListView list;

    public MenuPopup(View anchor, ViewGroup container, View popupView, ListView list) {
        this.anchor = anchor;
        this.container = container;
        this.popupView = popupView;
        this.list = list;
    }
}
