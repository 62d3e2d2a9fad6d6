/*
 * Wraps a Runnable that runs on the calling thread each time execute is called.
 */
package app.core;

/** A job waiting for its turn. */
public final class PendingJob {

    private final Runnable job;

    public PendingJob(Runnable job) {
        this.job = job;
    }

    public void execute() {
        job.run();
    }
}
