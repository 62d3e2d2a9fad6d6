/*
 * run casts target to QueueCallback whatever kind holds, so a target of any other type throws
 * ClassCastException when run.
 */
package app.core;

/** Kind 29 (the only kind the app builds): hands a QueueCallback the queue current on this thread. */
public final class DeferredRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public DeferredRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((QueueCallback) target).onQueue(TaskQueues.current());
    }
}
