/*
 * Capacity and mode are fixed at construction; the payload is the only part that can change later.
 */
package app.core;

/** A sized buffer setting that also carries a payload. */
public class ByteBuffer2 {
    public final int capacity;
    public final BufferMode mode;
    public Object payload;

    public ByteBuffer2(int capacity, BufferMode mode) {
        this.capacity = capacity;
        this.mode = mode;
    }
}
