/*
 * Continuation that, when resumed, stores the result, sets the sign bit of state and runs
 * owner.execute again with itself.
 */
package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall extends ContinuationImpl {
    public final CoroutineOwner owner;
    public Object result;
    public int state;

    public SuspendingCall(CoroutineOwner owner, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR with Integer.MIN_VALUE keeps the other bits of state.
        this.state |= Integer.MIN_VALUE;
        result = this.owner.execute(this);
        // The suspended marker passes through unchanged; any other value is wrapped in
        // SerializerResultHelper.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : new SerializerResultHelper(result);
    }
}
