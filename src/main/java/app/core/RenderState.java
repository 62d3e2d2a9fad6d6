package app.core;

/** The playback state a renderer was last told of; renderers only carry it. */
public final class RenderState {
}
