/*
 * Holds one shared integer constant, 0, under the name VALUE.
 */
package app.core;

/** A shared constant that typed predicates read. */
public final class Constants {
    public static final int VALUE = 0;

    private Constants() {
    }
}
