/*
 * Resumes NamedValue.invoke: when the suspended call completes, invokeSuspend stores the result
 * and re-enters the owner with this continuation, and invoke reads the result back from it.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NamedValueContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The NamedValue that is re-entered on each resume.
     */
    public final NamedValue owner;

    public NamedValueContinuation(NamedValue owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Holds the resumed value, so owner.invoke can read it when re-entered with this
        // continuation.
        this.result = $result;
        // mark the continuation as resumed before re-entering the owner
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
