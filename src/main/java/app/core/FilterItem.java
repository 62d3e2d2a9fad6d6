package app.core;

/** A type the settings module binds its definitions to. */
public interface FilterItem {
}
