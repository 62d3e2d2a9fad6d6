package app.core;

/** Callbacks that an ActivityHolder's activity reports to. */
public interface ActivityCallbacks {
}
