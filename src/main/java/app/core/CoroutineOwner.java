/*
 * Completes resumed suspend steps by handing back the value stored on their continuation or call
 * object.
 */
package app.core;

/** The owner of the suspend calls that resume through SuspendContinuation and SuspendingCall. */
public class CoroutineOwner {

    /** The resumed step of the flow combination: its result is what the continuation resumed with. */
    public static Object invoke(CoroutineOwner owner, Object first, Object second, Object third, Object fourth, SuspendContinuation continuation) {
        // owner and the four value arguments are not read.
        return continuation.suspendResult;
    }

    /** The resumed step of the call: its result is what the continuation resumed with. */
    public Object execute(SuspendingCall call) {
        // Returns call.result as stored, without checking it for a failure.
        return call.result;
    }
}
