/*
 * A callback interface that takes per-sample timing, flags, size, offset and a write context.
 */
package app.core;

/** Receives the metadata of one output sample: its time, flags, size and offset. */
public interface BitOutput {
    void write(long timeUs, int flags, int size, int offset, WriteContext context);
}
