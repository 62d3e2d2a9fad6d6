/*
 * Static precondition check that throws an IllegalStateException with no message when given false.
 */
package app.core;

public final class Assertions {
    private Assertions() {}

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
