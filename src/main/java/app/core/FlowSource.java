package app.core;

/** The owner of the colours flow; its suspend steps resume through ColorsContinuation. */
public class FlowSource {
    /** The values its flow sends (issue 5). */
    public final java.util.List<Object> values = new java.util.ArrayList<>();

    /** A flow of the values, sent in order to each collector (issue 5). */
    public DataStream createFlow() {
        return new DataStreamImpl(values);
    }

    /**
     * The step that a ColorsContinuation resumes: the suspended call has finished, so its result
     * is the value the continuation was resumed with.
     */
    public static Object invokeSuspend(FlowSource flow, ColorsContinuation continuation) {
        return continuation.result;
    }
}
