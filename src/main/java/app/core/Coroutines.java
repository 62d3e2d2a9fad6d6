/*
 * Finishes a resumed process step by returning the result stored on its continuation.
 */
package app.core;

/** The owner of a suspend process that resumes through ProcessContinuation. */
public class Coroutines {

    /** The resumed step: the suspended call has finished, so its result is what it resumed with. */
    public static Object process(Coroutines owner, Object argument, ProcessContinuation continuation) {
        // owner and argument are not read.
        return continuation.result;
    }
}
