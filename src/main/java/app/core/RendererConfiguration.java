package app.core;

/** How a renderer is set up for playback; renderers only carry it. */
public final class RendererConfiguration {
}
