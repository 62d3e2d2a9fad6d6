/*
 * A suspend block written as a SuspendLambda of arity two. invoke makes a fresh copy through
 * create and runs it immediately with Unit.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Merged suspend blocks ({@code suspend CoroutineScope.() -> Unit}) picked by label; 1 runs a folder's task. */
public final class IndexedSuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object captured;
    public final int label;

    public IndexedSuspendBlock(Object captured, Continuation completion, int label) {
        super(2, completion);
        this.captured = captured;
        this.label = label;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // A new instance per run, carrying the same captured value and label, so separate runs
        // share no continuation state.
        return new IndexedSuspendBlock(captured, completion, label);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((IndexedSuspendBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure. captured must then be a FolderHolder, whose task
        // runs synchronously, so the block finishes in one step without suspending.
        ResultKt.throwOnFailure(result);
        ((FolderHolder) captured).task.run();
        return Unit.INSTANCE;
    }
}
