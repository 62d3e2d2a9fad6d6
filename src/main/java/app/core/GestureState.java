/*
 * An immutable holder: its Runnable is fixed at construction and run by the warning's confirm
 * action.
 */
package app.core;

/** The recent-apps gesture warning; onAcknowledge runs when the user confirms. */
public final class GestureState {
    public final Runnable onAcknowledge;

    public GestureState(Runnable onAcknowledge) {
        this.onAcknowledge = onAcknowledge;
    }
}
