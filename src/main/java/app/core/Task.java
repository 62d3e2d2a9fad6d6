package app.core;

/** A unit of work that a continuation waits on. */
public class Task {
}
