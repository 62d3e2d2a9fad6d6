package app.core;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public ArrayList items;
    public int resultState;
    public int label;
    public int flags;
    public String name;

    /**
     * The last result passed to {@link #invokeSuspend(Object)}.
     */
    public Object result;

    /**
     * The dispatcher whose suspending call this continuation resumes.
     */
    public final Dispatcher owner;

    public ResumeContinuation(Dispatcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before tryResume runs, because that call receives only null and this
        // continuation, not the result itself.
        this.result = result;
        // the high bit marks the continuation as being resumed
        this.resultState |= Integer.MIN_VALUE;
        return owner.tryResume(null, this);
    }
}
