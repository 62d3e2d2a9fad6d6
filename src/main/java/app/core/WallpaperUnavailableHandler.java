/*
 * Holds the single action that picks a replacement when a theme's wallpaper is gone; the action
 * never changes after construction.
 */
package app.core;

/** The theme whose wallpaper is gone: selectNewWallpaper lets the user pick another. */
public class WallpaperUnavailableHandler {
    public final Runnable selectNewWallpaper;

    public WallpaperUnavailableHandler(Runnable selectNewWallpaper) {
        this.selectNewWallpaper = selectNewWallpaper;
    }
}
