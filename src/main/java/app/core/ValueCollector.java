package app.core;

/** Collects the values of flows. */
public interface ValueCollector {
}
