package app.core;

/** The theme can be applied now. */
public final class ApplyAction extends ThemeAction {
}
