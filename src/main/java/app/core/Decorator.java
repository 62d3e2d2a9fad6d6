package app.core;

/** Decorates a node's screen; nodes make none by default. */
public interface Decorator {
}
