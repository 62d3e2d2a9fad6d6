/*
 * Uses an ArrayList, so a listener added twice appears twice.
 */
package app.core;

import java.util.ArrayList;

/** The listeners of a ChangeObserver, in the order they were added. */
public final class ListenerList {
    public final ArrayList items = new ArrayList();
}
