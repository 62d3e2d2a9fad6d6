package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl: subclasses override {@code invokeSuspend(Object)}. */
public abstract class BaseContinuation extends ContinuationImpl {

    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
