/*
 * Holds the state of a suspending call in CoroutineOwner: its fields keep intermediate flows,
 * results and helpers across suspension points. invokeSuspend stores the resumed value and
 * re-enters CoroutineOwner.invoke with this object as the continuation.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public ValueBox firstFlow;
    public Object firstResult;
    public ValueBox fourthFlow;
    public int labelBits;
    public final CoroutineOwner owner;
    public Object suspendResult;
    public ValueCollector collector;
    public ResourceHolder transformer;
    public ValueBox secondFlow;
    public ValueBox thirdFlow;

    public SuspendContinuation(CoroutineOwner coroutineOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Stored so that the re-entered invoke can read the value it was resumed with.
        this.suspendResult = obj;
        // Flag the continuation as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return CoroutineOwner.invoke(this.owner, null, null, null, null, this);
    }
}
