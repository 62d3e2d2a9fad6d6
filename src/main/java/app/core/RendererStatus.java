package app.core;

/** The clock a renderer reads; renderers only carry it. */
public final class RendererStatus {
}
