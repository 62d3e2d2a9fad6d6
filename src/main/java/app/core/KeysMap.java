/*
 * Pairs a KeyValueMap with a boolean mark in one AtomicMarkableReference, so the map and its mark
 * are read or swapped together atomically. queuedTask starts empty and the mark starts false.
 */
package app.core;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A session's custom keys (kind: the internal ones), marked while changes are not yet in the owner's
 * store; queuedTask holds the write that is waiting to run.
 */
public final class KeysMap {

    public final AtomicReference queuedTask = new AtomicReference(null);

    public final AtomicMarkableReference markedKeys = new AtomicMarkableReference(new KeyValueMap(), false);

    public final MetadataHolder owner;

    public final boolean kind;

    public KeysMap(MetadataHolder owner, boolean isInternal) {
        this.owner = owner;
        this.kind = isInternal;
    }
}
