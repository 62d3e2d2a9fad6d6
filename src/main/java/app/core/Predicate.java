/*
 * Declares a single yes-or-no test that callers apply to any value.
 */
package app.core;

/** A test on one value. */
public interface Predicate {
    boolean apply(Object value);
}
