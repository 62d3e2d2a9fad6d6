/*
 * Contract for objects that return a key object from getKey.
 */
package app.core;

public interface KeyedItem {
    Object getKey();
}
