package app.core;

/** The source of a wrapped value. */
public interface ValueSource {
}
