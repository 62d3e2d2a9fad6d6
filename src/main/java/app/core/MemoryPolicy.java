/*
 * Carries an int of flags and a byte of mode, both final and set only by the constructor.
 */
package app.core;

/** How a memory cache keeps entries it evicts (11: weakly). */
public final class MemoryPolicy {
    public final int flags;
    public final byte mode;

    public MemoryPolicy(int flags, byte mode) {
        this.flags = flags;
        this.mode = mode;
    }
}
