/*
 * Holds the clashing key and both of its values so that the error can be built later.
 * createException only constructs the exception and leaves throwing it to the caller.
 */
package app.core;

/** Two entries with the same key met while building an immutable map. */
public final class KeyConflict {
    public final Object key;
    public final Object value1;
    public final Object value2;

    public KeyConflict(Object key, Object value1, Object value2) {
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }

    public IllegalArgumentException createException() {
        // For example, key a with values 1 and 2 gives "Multiple entries with same key: a=1 and
        // a=2".
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value1 + " and " + key + "=" + value2);
    }
}
