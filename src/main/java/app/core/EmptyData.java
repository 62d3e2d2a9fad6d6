package app.core;

/** Parsed data that holds nothing yet. */
public final class EmptyData {
}
