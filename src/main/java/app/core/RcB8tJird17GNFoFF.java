package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl under the name the code uses. Its step is {@link #BjxGCEGPN5xO0},
 * which the library calls as invokeSuspend when the continuation is resumed.
 */
public abstract class RcB8tJird17GNFoFF extends ContinuationImpl implements gfwWeDT8CJbuHhfKTPkSojElxLGCW {

    public RcB8tJird17GNFoFF(Continuation completion) {
        super(completion);
    }

    public abstract Object BjxGCEGPN5xO0(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return BjxGCEGPN5xO0(result);
    }
}
