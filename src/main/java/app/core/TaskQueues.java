/*
 * A ThreadLocal keeps one entry per thread, so current() sees only what was set on the calling
 * thread. The field is package-private, so only this package can set it.
 */
package app.core;

/** Which SerialTaskQueue, if any, is running a task on the calling thread. */
public final class TaskQueues {

    static final ThreadLocal<SerialTaskQueue> running = new ThreadLocal<>();

    private TaskQueues() {
    }

    /** The queue whose task the calling thread is running, or null. */
    public static SerialTaskQueue current() {
        return running.get();
    }
}
