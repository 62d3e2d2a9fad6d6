/*
 * Holds one int of flags, set once in the constructor.
 */
package app.core;

/** An item on the home screen that can be launched, with its flags. */
public final class LaunchItem {
    public final int flags;

    public LaunchItem(int flags) {
        this.flags = flags;
    }
}
