/*
 * Records, per anchor view, the popup it currently shows by storing it in the view's keyed tag
 * slot, where any later call replaces it.
 */
package app.core;

import android.view.View;

import dralalio.launcher.R;

/** Which popup each anchor shows, kept as a tag on the anchor. */
public final class PopupRegistry {

    private PopupRegistry() {
    }

    public static void setActive(View anchor, Object popup) {
        anchor.setTag(R.id.active_popup, popup);
    }
}
