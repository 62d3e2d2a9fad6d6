package app.core;

/** The player a renderer works for; renderers only carry it. */
public final class PlayerId {
}
