/*
 * Immutable symbol and flags. toString wraps the symbol in angle brackets, so NONE prints as
 * <NONE>.
 */
package app.core;

/** A named marker value of a state holder (NONE, PENDING). */
public final class StateMarker {
    public final String symbol;
    public final int flags;

    public StateMarker(String symbol, int flags) {
        this.symbol = symbol;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
