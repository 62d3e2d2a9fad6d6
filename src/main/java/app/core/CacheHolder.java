/*
 * Pairs the memory cache with its eviction policy as two final references that travel together.
 */
package app.core;

/** The image memory cache: the sized cache and the policy for what it evicts. */
public final class CacheHolder {
    public final MemoryCache cache;
    public final MemoryPolicy policy;

    public CacheHolder(MemoryCache cache, MemoryPolicy policy) {
        this.cache = cache;
        this.policy = policy;
    }
}
