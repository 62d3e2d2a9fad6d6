/*
 * Pairs a session id and its store with an atomic reference to a user id; the reference starts
 * null and unmarked.
 */
package app.core;

import java.util.concurrent.atomic.AtomicMarkableReference;

/** A session's user id waiting to be written: marked while not yet in the store. */
public final class MetadataHolder {

    public final AtomicMarkableReference pendingValue = new AtomicMarkableReference(null, false);

    public final MetadataStore store;

    public final String sessionId;

    public MetadataHolder(MetadataStore store, String sessionId) {
        this.store = store;
        this.sessionId = sessionId;
    }
}
