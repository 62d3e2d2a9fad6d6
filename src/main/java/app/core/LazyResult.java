/*
 * Three final fields set once; config and source are plain Objects, so callers must cast them.
 */
package app.core;

/** A disk cache's settings: its size limit, its configuration and the directory it lives in. */
public final class LazyResult {
    public final long maxSize;
    public final Object config;
    public final Object source;

    public LazyResult(long maxSize, Object config, Object source) {
        this.maxSize = maxSize;
        this.config = config;
        this.source = source;
    }
}
