/*
 * Gives access to a ValueHolder.
 */
package app.core;

public interface ItemSource {
    ValueHolder getValueHolder();
}
