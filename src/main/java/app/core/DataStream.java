package app.core;

/** A stream of values that a collector receives. */
public interface DataStream {
}
