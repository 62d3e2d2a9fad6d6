/*
 * Pairs a Runnable with the TaskSink meant to run it; both are fixed at construction.
 */
package app.core;

/** Work to be handed to a TaskSink (executor) when its turn comes. */
public final class DeferredRequest {

    public final TaskSink executor;

    public final Runnable work;

    public DeferredRequest(TaskSink executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}
