package app.core;

/** The disk-cache key of a data source. */
public interface DiskCacheKey {
}
