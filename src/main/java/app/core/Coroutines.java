package app.core;

/** The owner of a suspend process that resumes through ResumeContinuation2. */
public class Coroutines {

    /** The resumed step: the suspended call has finished, so its result is what it resumed with. */
    public static Object process(Coroutines owner, Object argument, ResumeContinuation2 continuation) {
        return continuation.result;
    }
}
