/*
 * Equality and hashing delegate to content, so two wrappers of equal contents are equal. content
 * must be non-null, because equals, hashCode and toString all call it.
 */
package app.core;

/** An immutable value: a one-element set or a one-entry map entry. */
public final class ImmutableValue {
    public final Object content;

    public ImmutableValue(Object content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImmutableValue && content.equals(((ImmutableValue) other).content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    @Override
    public String toString() {
        return content.toString();
    }
}
