/*
 * Static helpers that wrap one object in a SingletonSet, or two in a PairEntry, inside a new
 * ImmutableValue.
 */
package app.core;

public final class ValueFactory {
    public static final ImmutableValue ofSingle(Object obj) {
        return new ImmutableValue(new SingletonSet(obj));
    }

    public static final ImmutableValue ofPair(Object first, Object second) {
        return new ImmutableValue(new PairEntry(first, second));
    }
}
