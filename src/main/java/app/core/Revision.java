/*
 * Splits a packed long into two ints: the unsigned shift keeps the high half and the cast keeps
 * the low half.
 */
package app.core;

/** A revision packed in a long: the major number in the high 32 bits, the minor in the low. */
public final class Revision {
    public final int major;
    public final int minor;

    public Revision(long value) {
        // For example, 0x0000000300000007 gives major 3 and minor 7, and a minor with its top bit
        // set reads as negative.
        this.major = (int) (value >>> 32);
        this.minor = (int) value;
    }
}
