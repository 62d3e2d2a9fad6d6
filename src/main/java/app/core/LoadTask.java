/*
 * A coroutine step whose run calls the continuation's block with the activity and returns the
 * block's result as its own. copy binds the same pair to a new completion.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Runs an ActionContinuation's work on its activity, in the activity's scope. */
public final class LoadTask extends TaskLambda {
    public final ActionContinuation continuation;
    public final BaseActivity activity;

    public LoadTask(ActionContinuation continuation, BaseActivity activity, Continuation completion) {
        super(completion);
        this.continuation = continuation;
        this.activity = activity;
    }

    @Override
    protected TaskLambda copy(Continuation completion) {
        return new LoadTask(continuation, activity, completion);
    }

    @Override
    protected Object run(Object arg) {
        return continuation.block.invoke(activity);
    }
}
