/*
 * Holds a FrameStore reference, which the static attach method sets.
 */
package app.core;

/** Draws from the FrameStore it is attached to. */
public final class BitmapCache {
    public FrameStore store;

    public static void attach(BitmapCache cache, FrameStore store) {
        cache.store = store;
    }
}
