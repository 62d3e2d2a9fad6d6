/*
 * The private constructor makes INSTANCE the only marker, so an identity check is enough to spot
 * an uncomputed value. setQuietMode returns the result stored in the continuation, whatever the
 * other arguments are.
 */
package app.core;

/** The marker of a lazy value that is not computed yet. */
public final class Uninitialized {
    public static final Uninitialized INSTANCE = new Uninitialized();

    private Uninitialized() {
    }

    /** The resumed step of setting a profile's quiet mode: its result is what the continuation resumed with. */
    public Object setQuietMode(Object user, Object enable, Object target, Object callback, Object scope, ResultContinuation continuation) {
        return continuation.result;
    }
}
