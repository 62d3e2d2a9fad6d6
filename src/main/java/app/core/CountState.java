/*
 * Holds a mutable item count, which the constructor sets to its starting value.
 */
package app.core;

/** A count of items; the view that shows them is refreshed as visible while it is above zero. */
public final class CountState {
    public int count;

    public CountState(int count) {
        this.count = count;
    }
}
