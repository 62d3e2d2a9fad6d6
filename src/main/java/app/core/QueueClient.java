/*
 * Holds work to run and the queue it was last given.
 */
package app.core;

/** Work that runs on a task queue when it has one; queue is the one it last ran on (null: none). */
public final class QueueClient {

    public final Runnable work;

    public SerialTaskQueue queue;

    public QueueClient(Runnable work) {
        this.work = work;
    }
}
