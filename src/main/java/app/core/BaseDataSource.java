/*
 * Bundles what one source needs in final fields; subclasses decide how loadWithContext uses them,
 * given a context, a refresh flag and a callback.
 */
package app.core;

import android.content.Context;

/** A source of data: its key, disk-cache key and options, and the loader that loads it. */
public abstract class BaseDataSource {
    public final SourceKey key;
    public final DiskCacheKey diskCacheKey;
    public final SourceOptions options;
    public final SourceLoader loader;

    public BaseDataSource(SourceKey key, DiskCacheKey diskCacheKey, SourceOptions options, SourceLoader loader) {
        this.key = key;
        this.diskCacheKey = diskCacheKey;
        this.options = options;
        this.loader = loader;
    }

    public abstract Object loadWithContext(Context context, boolean forceRefresh, LoadCallback callback);
}
