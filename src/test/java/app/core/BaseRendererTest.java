/*
 * Checks BaseRenderer through a minimal subclass and a scripted stream. Enabling stores the start
 * position, the period and a stream offset, and each read shifts sample and format times by that
 * offset. The end-of-stream flag, the progress interval and the renderer exceptions are then
 * checked against those reads.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseRendererTest {
    static class TestRenderer extends BaseRenderer {

        TestRenderer() {
            super(2);
        }

        @Override public int supportsFormat(Format format) { return 0x13; }
        @Override public void onDisabled() {}
        @Override public void render(long positionUs, long elapsedRealtimeUs) {}
        @Override public String getName() { return "test"; }
        @Override public void resetPosition(boolean joining, long positionUs) {}
        @Override public boolean isSourceReady() { return true; }
        @Override public boolean isReady() { return false; }
    }

    /** One sample at 500 us, then the end of the stream, then a format. */
    static class ScriptedStream implements SampleSyncStream {
        /**
         * Counts calls so each read gives the next scripted step; from the third call on, every
         * read returns the format.
         */
        int reads;

        @Override public int readData(RendererHolder holder, DecoderInputBuffer buffer, int flags) {
            switch (reads++) {
                case 0: buffer.timeUs = 500; return -4;
                case 1: buffer.flags = 4; return -4;
                default:
                    FormatBuilder builder = new FormatBuilder();
                    builder.subsampleOffsetUs = 20;
                    holder.trackFormat = new Format(builder);
                    return -5;
            }
        }
    }

    @Test
    public void rendererKeepsItsStreamStateAcrossReads() {
        TestRenderer renderer = new TestRenderer();
        assertTrue(renderer.hasReadStreamToEnd());
        MediaPeriodId period = new MediaPeriodId("p");
        // Starts at 100 us with a stream offset of 1,000,000 us, which is added to every time read
        // afterwards: 500 becomes 1,000,500.
        renderer.enable(new Format[0], new ScriptedStream(), 100, 1_000_000, period);
        assertEquals(100, renderer.lastReadUs);
        assertSame(period, renderer.mediaPeriodId);

        DecoderInputBuffer buffer = new DecoderInputBuffer();
        assertEquals(-4, renderer.readSource(renderer.formatHolder, buffer, 0));
        assertEquals(1_000_500, buffer.timeUs);
        assertEquals(1_000_500, renderer.lastReadUs);
        // The end of a stream that is not final reads as nothing.
        assertEquals(-3, renderer.readSource(renderer.formatHolder, buffer, 0));
        // hasReadStreamToEnd is true again once the end has been read, as it was before enable.
        assertTrue(renderer.hasReadStreamToEnd());
        assertEquals(-5, renderer.readSource(renderer.formatHolder, buffer, 0));
        // The format's subsample offset of 20 is shifted by the same 1,000,000.
        assertEquals(1_000_020, ((Format) renderer.formatHolder.trackFormat).subsampleOffsetUs);
        // The progress interval is 10,000 us by default and becomes 1,000,000 us once
        // renderingMode is 1.
        assertEquals(10_000, renderer.getDurationToProgressUs(0, 0));
        renderer.renderingMode = 1;
        assertEquals(1_000_000, renderer.getDurationToProgressUs(0, 0));

        renderer.streamIsFinal = true;
        // A renderer whose stream is marked final refuses to be enabled again.
        assertThrows(IllegalStateException.class, () -> renderer.enable(new Format[0], new ScriptedStream(), 0, 0, period));
    }

    @Test
    public void rendererExceptionCarriesTheFormatSupport() {
        TestRenderer renderer = new TestRenderer();
        Format format = new Format(new FormatBuilder());
        ExoPlaybackException error = renderer.createRendererException(new RuntimeException(), format, true, 4001);
        // The 0x13 from supportsFormat comes back as format support 3 when a format is passed;
        // with no format the support is 4.
        assertEquals(3, error.rendererFormatSupport);
        assertTrue(error.isRecoverable);
        assertEquals(4, renderer.createRendererException(null, null, false, 0).rendererFormatSupport);
    }
}
