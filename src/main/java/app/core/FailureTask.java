/*
 * A two-argument suspend lambda that shows a failure through its FailureHandler when it runs. It
 * never suspends, so one pass of invokeSuspend does all the work.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The suspend block that reports a failure to its handler (AppUtils.awaitResult runs it on the main thread). */
public final class FailureTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FailureHandler handler;
    public final Exception failure;
    public final String message;

    public FailureTask(FailureHandler handler, Exception failure, String message, Continuation completion, int mask) {
        super(2, completion);
        this.handler = handler;
        this.failure = failure;
        this.message = message;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Copies the captured handler, failure and message onto a new instance bound to the given
        // completion, so each run has its own state.
        return new FailureTask(handler, failure, message, completion, 0);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FailureTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before anything is shown.
        ResultKt.throwOnFailure(result);
        handler.show(failure, message);
        return Unit.INSTANCE;
    }
}
