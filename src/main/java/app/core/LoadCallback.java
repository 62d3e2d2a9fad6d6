package app.core;

/** Receives the result of a data source's load. */
public interface LoadCallback {
}
