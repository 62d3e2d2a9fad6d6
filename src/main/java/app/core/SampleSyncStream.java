/*
 * Callers pass both a format holder and a buffer, then branch on the returned code to learn which
 * of them now holds data.
 */
package app.core;

/**
 * A stream of samples: readData fills the buffer (-4), puts a format in the holder (-5) or reads
 * nothing (-3).
 */
public interface SampleSyncStream {
    int readData(RendererHolder holder, DecoderInputBuffer buffer, int flags);
}
