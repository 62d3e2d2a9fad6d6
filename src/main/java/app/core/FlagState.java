/*
 * A mutable boolean that starts false and is set once by an action.
 */
package app.core;

/** A one-shot flag that an action sets. */
public final class FlagState {
    public boolean flag;
}
