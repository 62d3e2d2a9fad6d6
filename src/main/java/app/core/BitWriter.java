package app.core;

public final class BitWriter {
    public final byte[] buffer = new byte[10];
    public int pendingCount;
    public int offset;
    public boolean finished;

    public int height;
    public long accumulator;
    public int length;

    /**
     * Writes the pending data to the output, if there is any, and clears the pending count.
     * @param out where the data is written
     * @param context passed on to the output
     */
    public final void flush(BitOutput out, WriteContext context) {
        // With nothing pending, out is never called, so a repeated flush writes nothing.
        if (pendingCount > 0) {
            out.write(accumulator, length, offset, height, context);
            // Only the count is cleared; accumulator, length, offset and height keep their values.
            pendingCount = 0;
        }
    }
}
