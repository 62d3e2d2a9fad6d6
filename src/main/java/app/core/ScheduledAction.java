/*
 * Wraps a Runnable so it can be handed around; perform runs it on the calling thread each time it
 * is called.
 */
package app.core;

/** An action posted to run later. */
public final class ScheduledAction {

    private final Runnable action;

    public ScheduledAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
