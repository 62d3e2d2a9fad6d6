/*
 * Declares one unit of queued work that may fail with IOException.
 */
package app.core;

import java.io.IOException;

/** One piece of work for a SerialTaskQueue. */
public interface QueuedTask {

    void run() throws IOException;
}
