/*
 * Holds one serial queue's state: the pending tasks, the lock and condition that go with them, and
 * the draining flag. runTask marks this queue as the thread's running queue for the length of one
 * task, so code inside the task can find its queue.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Tasks run one after another: DispatchRunnable(14, queue) drains pendingTasks, and signals
 * idleCondition when it finds the queue empty.
 */
public final class SerialTaskQueue {

    /** Where work goes that has no queue to run on. */
    public static final Executor BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();

    public final ArrayDeque pendingTasks = new ArrayDeque();

    public final ReentrantLock lock = new ReentrantLock();

    public final Condition idleCondition = lock.newCondition();

    public boolean draining;

    /** Runs task with this queue as the thread's current one (TaskQueues.current()). */
    public void runTask(QueuedTask task) throws IOException {
        // Saving and restoring the previous queue lets a task run another queue's task nested on
        // the same thread, and the finally block restores it even when run throws.
        SerialTaskQueue previous = TaskQueues.running.get();
        TaskQueues.running.set(this);
        try {
            task.run();
        } finally {
            TaskQueues.running.set(previous);
        }
    }
}
