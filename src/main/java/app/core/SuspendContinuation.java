package app.core;

/**
 * Holds the state of CoroutineOwner.invoke across suspensions. The fields keep its locals between
 * resumptions.
 */
public final class SuspendContinuation extends ContinuationBase {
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

    public SuspendContinuation(CoroutineOwner coroutineOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entering invoke, which receives this object and can read
        // it back.
        this.suspendResult = obj;
        // Flag the continuation as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return CoroutineOwner.invoke(this.owner, null, null, null, null, this);
    }
}
