/*
 * Continuation that, when resumed, stores the incoming value in owner and sets the sign bit of
 * flags while keeping its other bits. It then calls the wrapped suspend function again with a null
 * first argument and itself as continuation, returning that call's result.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDispatchHolder extends ContinuationImpl {
    public Object owner;
    public int flags;
    public DispatchCaller caller;
    public int index;
    public DispatchTarget target;
    public final dralalio.launcher.niagarald.SuspendFunction dispatcher;

    public SuspendDispatchHolder(dralalio.launcher.niagarald.SuspendFunction function, ContinuationImpl completion) {
        super(completion);
        dispatcher = function;
    }
    @Override
    public final Object invokeSuspend(Object value) {
        owner = value;
        flags |= Integer.MIN_VALUE;
        return dispatcher.invoke(null, this);
    }
}
