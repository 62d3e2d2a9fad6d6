/*
 * Hands the work to the loader stored on the source, passing the source itself back along with the
 * flags and callback.
 */
package app.core;

/** Runs a data source's load through its loader. */
public final class DataLoading {
    private DataLoading() {
    }

    public static Object load(BaseDataSource source, boolean useContext, boolean forceRefresh, LoadCallback callback) {
        return source.loader.load(source, useContext, forceRefresh, callback);
    }
}
