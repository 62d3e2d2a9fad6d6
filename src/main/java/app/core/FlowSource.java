package app.core;

/** The owner of the colours flow; its suspend steps resume through ColorsContinuation. */
public class FlowSource {

    /**
     * The step that a ColorsContinuation resumes: the suspended call has finished, so its result
     * is the value the continuation was resumed with.
     */
    public static Object invokeSuspend(FlowSource flow, ColorsContinuation continuation) {
        return continuation.result;
    }
}
