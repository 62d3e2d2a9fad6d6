/*
 * A plain holder whose pending count callers read and change directly.
 */
package app.core;

/** A source with a count of requests still to be answered. */
public final class CountedSource {

    public int pendingCount;
}
