/*
 * A coroutine step that, when run, calls the intro's showTerms action and completes with Unit.
 * copy builds a fresh step with the same index and intro, bound to the new completion.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** A step of the introduction: 1 shows the terms. */
public final class IntroStepTask extends TaskLambda {
    public final int index;
    public final FlowSource intro;

    public IntroStepTask(int index, Continuation completion, FlowSource intro) {
        super(completion);
        this.index = index;
        this.intro = intro;
    }

    @Override
    protected TaskLambda copy(Continuation completion) {
        return new IntroStepTask(index, completion, intro);
    }

    @Override
    protected Object run(Object arg) {
        intro.showTerms.run();
        return kotlin.Unit.INSTANCE;
    }
}
