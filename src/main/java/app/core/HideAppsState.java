/*
 * An immutable pair of callbacks fixed at construction; whoever shows the explanation runs them.
 */
package app.core;

/** The hide-apps explanation: onCancel runs on its cancel button, onDismiss when it closes. */
public final class HideAppsState {
    public final Runnable onCancel;
    public final Runnable onDismiss;

    public HideAppsState(Runnable onCancel, Runnable onDismiss) {
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
    }
}
