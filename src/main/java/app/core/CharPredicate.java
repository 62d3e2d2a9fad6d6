package app.core;

/**
 * 字符谓词基类。
 */
public abstract class CharPredicate implements Predicate {
    /**
     * 子类实现的字符匹配逻辑。
     */
    public abstract boolean matchesChar(char ch);

    @Override
    public final boolean apply(Object value) {
        // The value must be a Character. Any other type throws ClassCastException, and null throws
        // NullPointerException when it is unboxed.
        return matchesChar((Character) value);
    }
}
