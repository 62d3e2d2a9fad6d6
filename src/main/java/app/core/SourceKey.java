package app.core;

/** The key a data source loads. */
public interface SourceKey {
}
