package app.core;

/** Provides a value. */
public interface Provider {
}
