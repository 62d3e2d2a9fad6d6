package app.core;

/**
 * Wraps a single value, or one key/value pair, in an ImmutableValue.
 */
public final class ValueFactory {
    public static final ImmutableValue ofSingle(Object obj) {
        return new ImmutableValue(new SingletonSet(obj));
    }

    public static final ImmutableValue ofPair(Object obj, Object obj2) {
        return new ImmutableValue(new PairEntry(obj, obj2));
    }
}
