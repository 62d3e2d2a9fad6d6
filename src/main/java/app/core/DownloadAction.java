package app.core;

/** The theme's icon pack must be installed first. */
public final class DownloadAction extends ThemeAction {
}
