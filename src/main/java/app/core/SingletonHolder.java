/*
 * Immutable pair of two untyped values, with no checks or behaviour beyond storing them.
 */
package app.core;

/** A definition together with the type its instance is bound as. */
public final class SingletonHolder {
    public final Object definition;
    public final Object type;

    public SingletonHolder(Object definition, Object type) {
        this.definition = definition;
        this.type = type;
    }
}
