/*
 * One method that takes the source, two boolean switches and a callback, and returns an untyped
 * result.
 */
package app.core;

/** Loads the data of a source. */
public interface SourceLoader {
    Object load(BaseDataSource source, boolean useContext, boolean forceRefresh, LoadCallback callback);
}
