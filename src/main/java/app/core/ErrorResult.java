/*
 * Carries a failure in place of a result and keeps the thrown exception for the receiver.
 */
package app.core;

/** A failed result: it holds the exception instead of a value. */
public final class ErrorResult {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
