/*
 * Declares a return to an initial state through reset.
 */
package app.core;

/** Something that can go back to its first state. */
public interface Resettable {
    void reset();
}
