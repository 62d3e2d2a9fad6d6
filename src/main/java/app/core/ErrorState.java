/*
 * A mutable error marker; flag starts false, so a new error counts as not yet handled.
 */
package app.core;

/** An error shown to the user; flag marks it handled. */
public final class ErrorState {
    public boolean flag;
}
