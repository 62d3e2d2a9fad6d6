/*
 * Holds a sample's time and flags; isFlagSet needs every bit of the mask, so flags 5 passes for 4
 * but fails for 6.
 */
package app.core;

/** A sample read from a stream: its time and flags (4 = end of stream). */
public final class DecoderInputBuffer {
    public long timeUs;
    public int flags;

    public boolean isFlagSet(int flag) {
        return (flags & flag) == flag;
    }
}
