/*
 * An enum with a single constant, so ADD_ITEM is its only value.
 */
package app.core;

/** The kind of item that an activity's "add" gesture creates. */
public enum ItemType {
    ADD_ITEM
}
