/*
 * Casts every task to Runnable, so anything else throws ClassCastException before reaching the
 * executor. The executor chooses the thread.
 */
package app.core;

import java.util.concurrent.Executor;

/** Runs each submitted task (a Runnable) on its executor. */
public final class TaskSinkImpl implements TaskSink {

    private final Executor executor;

    public TaskSinkImpl(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void submit(Object task) {
        executor.execute((Runnable) task);
    }
}
