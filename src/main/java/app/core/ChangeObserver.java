package app.core;

/** Marks an object that watches system changes and tells its listeners. */
public interface ChangeObserver {
}
