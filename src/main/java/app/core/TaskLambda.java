/*
 * Lets one body serve two calling styles. invoke(arg) runs it directly, while invoke(scope,
 * completion) creates a fresh copy bound to the scope and runs it as a coroutine step. Subclasses
 * supply only copy and run, and the arity of 2 matches the Function2 entry.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A task that runs either as a suspend lambda (launched in a scope: {@code invoke(scope, completion)})
 * or as a dialog action ({@code invoke(dialog)}); both run {@link #run(Object)}.
 */
public abstract class TaskLambda extends SuspendLambda implements Function2<Object, Object, Object>, Function1<Object, Object> {
    /**
     * Set only by create, so it stays null on an instance that did not come from create.
     */
    private Object receiver;

    protected TaskLambda(Continuation completion) {
        super(2, completion);
    }

    /** A fresh copy of this task for one run. */
    protected abstract TaskLambda copy(Continuation completion);

    /** The task's body; arg is the dialog (as an action) or the coroutine scope (launched). */
    protected abstract Object run(Object arg);

    @Override
    public Continuation create(Object value, Continuation completion) {
        // A new instance per launch carries its own receiver and completion, leaving this template
        // untouched.
        TaskLambda task = copy(completion);
        task.receiver = value;
        return task;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body at once on the caller's thread with Unit as the resume value. Since the
        // body never suspends, the caller gets Unit back from this call.
        return ((TaskLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object arg) {
        // The direct path skips create, so receiver stays unset and arg goes straight to run.
        return run(arg);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before the body runs.
        ResultKt.throwOnFailure(result);
        // The value run returns is discarded, and this path always yields Unit.
        run(receiver);
        return Unit.INSTANCE;
    }
}
