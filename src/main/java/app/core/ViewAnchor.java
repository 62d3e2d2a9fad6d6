/*
 * Keeps the single view a tooltip is anchored to; the reference never changes.
 */
package app.core;

/** The view a tooltip points at. */
public class ViewAnchor {
    public final android.view.View view;

    public ViewAnchor(android.view.View view) {
        this.view = view;
    }
}
