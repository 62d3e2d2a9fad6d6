/*
 * Runs one of three dialog callbacks as a TaskLambda step, chosen by index; target is cast to the
 * type that the index expects.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** A dialog button's task: 0 declines the favorites prompt, 1 cancels hiding apps, 7 confirms the gesture warning. */
public final class ActionTask extends TaskLambda {
    public final Object target;
    public final int index;

    public ActionTask(Object target, Continuation completion, int index) {
        super(completion);
        this.target = target;
        this.index = index;
    }

    @Override
    protected TaskLambda copy(Continuation completion) {
        // A new completion gets a copy with the same target and index, so the chosen callback
        // never changes between runs.
        return new ActionTask(target, completion, index);
    }

    @Override
    protected Object run(Object arg) {
        switch (index) {
            case 0:
                ((FavoritesPrompt) target).onDecline.run();
                break;
            case 1:
                ((HideAppsState) target).onCancel.run();
                break;
            // Every index other than 0 and 1 lands here, so target must then be a GestureState.
            default:
                ((GestureState) target).onAcknowledge.run();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
