package app.core;

/** A key under which a FrameStore keeps a frame. */
public final class FrameCache {
}
