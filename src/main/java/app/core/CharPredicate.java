package app.core;

/**
 * The base of the character predicates.
 */
public abstract class CharPredicate implements Predicate {
    /**
     * Whether the character matches; each subclass gives its own rule.
     */
    public abstract boolean matchesChar(char ch);

    @Override
    public final boolean apply(Object value) {
        // The value must be a Character. Any other type throws ClassCastException, and null throws
        // NullPointerException when it is unboxed.
        return matchesChar((Character) value);
    }
}
