/*
 * Builds a data source from the shared base fields, and its context-aware load ignores the
 * context, handing itself, true and the caller's refresh flag and callback to DataLoading.load.
 */
package app.core;

import android.content.Context;

public final class ContextDataSource extends BaseDataSource {
    public ContextDataSource(SourceKey key, DiskCacheKey diskCacheKey, SourceOptions options, SourceLoader loader) {
        super(key, diskCacheKey, options, loader);
    }

    @Override
    public final Object loadWithContext(Context context, boolean forceRefresh, LoadCallback loader) {
        return DataLoading.load(this, true, forceRefresh, loader);
    }
}
