/*
 * Implementations test whether a value is a number, convert it under an EvaluationConfig, and
 * build the error for an unsupported value.
 */
package app.core;

/** Turns a plain Java object into an EvaluationValue. */
public interface ValueConverter {
    boolean isNumber(Object value);

    EvaluationValue toDecimalValue(Object value, EvaluationConfig config);

    IllegalArgumentException createException(Object value);
}
