/*
 * Pairs a byte size limit with the policy for evicted entries; both fields are final and set once
 * in the constructor.
 */
package app.core;

/** A memory cache of at most maxSize bytes. */
public final class MemoryCache {
    public final long maxSize;
    public final MemoryPolicy policy;

    public MemoryCache(long maxSize, MemoryPolicy policy) {
        this.maxSize = maxSize;
        this.policy = policy;
    }
}
