/*
 * FrameWriter writes each ping frame as two big-endian ints and a boolean byte, nine bytes in all,
 * and flushes after every frame. When a write fails, handleError records the exception and closes
 * the stream.
 */
package app.core;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A connection that sends ping frames; a failed write closes it (CaseInitializer case 23). */
public final class WriterHolder {
    public final FrameWriter writer;
    public IOException failure;

    public WriterHolder(OutputStream out) {
        this.writer = new FrameWriter(out);
    }

    /** Closes the connection after a write failed, keeping the cause. */
    public void handleError(int connectionCode, int streamCode, IOException e) {
        // The two codes are not kept; only the latest exception is. A failure while closing is
        // dropped, so it cannot replace the recorded cause.
        failure = e;
        try {
            writer.out.close();
        } catch (IOException ignored) {
        }
    }

    /** Writes a ping frame: its kind, its payload and whether it answers a ping. */
    public static final class FrameWriter {
        final DataOutputStream out;

        FrameWriter(OutputStream out) {
            this.out = new DataOutputStream(out);
        }

        public void write(int kind, int payload, boolean ack) throws IOException {
            out.writeInt(kind);
            out.writeInt(payload);
            out.writeBoolean(ack);
            out.flush();
        }
    }
}
