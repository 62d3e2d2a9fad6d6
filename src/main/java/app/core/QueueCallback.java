/*
 * Hands a queue to a QueueClient and runs its work.
 */
package app.core;

/** Runs a QueueClient's work on the queue it is handed (kind 9, the only kind the app builds). */
public final class QueueCallback {

    public final int kind;

    public final QueueClient client;

    public QueueCallback(int kind, QueueClient client) {
        this.kind = kind;
        this.client = client;
    }

    public void onQueue(SerialTaskQueue queue) {
        // The queue is stored first so the work can read it while running.
        client.queue = queue;
        client.work.run();
    }
}
