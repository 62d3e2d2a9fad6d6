package app.core;

/** The theme needs Pro. */
public final class ProAction extends ThemeAction {
}
