/*
 * Continuation that, on resumption, stores the value in owner and sets the sign bit of flags. It
 * then passes itself with a null first argument to CloseHelper.resume and returns that result.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResultHolder extends ContinuationImpl {
    public Object owner;                // result
    public int flags;
    public ResultCaller caller;
    public ResultTarget target;

    public SuspendResultHolder(Continuation owner) {
        super(owner);
    }
    @Override
    public final Object invokeSuspend(Object value) {
        this.owner = value;
        this.flags |= Integer.MIN_VALUE;
        return CloseHelper.resume(null, this);
    }
}
