package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The base of the compiler-generated continuations and suspend lambdas: Kotlin's SuspendLambda
 * (itself a ContinuationImpl). Subclasses override {@code invokeSuspend(Object)}; the library's
 * {@code resumeWith} runs it and hands its result to the completion.
 */
public abstract class ContinuationBase extends SuspendLambda {

    /** A plain continuation of a suspend function, resumed into {@code completion}. */
    public ContinuationBase(Continuation completion) {
        super(0, completion);
    }

    /** A suspend lambda taking {@code arity} arguments. */
    public ContinuationBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    /**
     * create() with the completion first, the form the merged lambdas override; the library's
     * create(value, completion) comes here.
     */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
