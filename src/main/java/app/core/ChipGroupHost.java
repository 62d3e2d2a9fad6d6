/*
 * Holds the ViewGroup that a chip group's views are added to.
 */
package app.core;

import android.view.ViewGroup;

/** The container that holds a group's hosted views. */
public final class ChipGroupHost {

    public final ViewGroup container;

    public ChipGroupHost(ViewGroup container) {
        this.container = container;
    }
}
