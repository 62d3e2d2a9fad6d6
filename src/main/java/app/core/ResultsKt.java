/*
 * Gives the exception an ErrorResult carries and null for any other object, a null result
 * included.
 */
package app.core;

/** Reads results that are either a value or an ErrorResult. */
public final class ResultsKt {
    private ResultsKt() {}

    public static Throwable getFailure(Object result) {
        return result instanceof ErrorResult ? ((ErrorResult) result).exception : null;
    }
}
