package app.core;

/** The options of a data source's load. */
public interface SourceOptions {
}
