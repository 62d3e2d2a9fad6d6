package app.core;

/** A list entry with nothing set. */
public final class DefaultEntry {
}
