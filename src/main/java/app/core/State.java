/*
 * Four public flags that start false and can be set by any holder.
 */
package app.core;

/** A shared mutable state record: shown, initialized, ready and pending flags. */
public class State {
    public boolean shown;
    public boolean initialized;
    public boolean ready;
    public boolean pending;
}
