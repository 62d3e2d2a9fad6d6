package app.core;

/** How a scrollbar lays out and maps its items. */
public interface ScrollState {
}
