/*
 * Subclasses grow a backing primitive array and hand it out typed as Object.
 */
package app.core;

/** A growable builder of a primitive array. */
public abstract class ArrayBuilder {
    public abstract void ensureCapacity(int minCapacity);

    public abstract int getSize();

    public abstract Object toArray();
}
