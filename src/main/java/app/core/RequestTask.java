/*
 * Runs a DeferredRequest's work on whichever thread calls run.
 */
package app.core;

/** Runs a deferred request's work. */
public final class RequestTask implements Runnable {

    public final DeferredRequest request;

    public RequestTask(DeferredRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.work.run();
    }
}
