/*
 * A single no-argument refresh hook; implementers decide what refreshing does.
 */
package app.core;

/** Something that can be refreshed. */
public interface Target {
    void refresh();
}
