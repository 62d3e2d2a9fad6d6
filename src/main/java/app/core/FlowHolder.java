package app.core;

/** Receives the views that nodes hand over. */
public interface FlowHolder {
}
