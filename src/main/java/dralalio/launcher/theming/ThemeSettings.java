/*
 * Wraps one Preference and reads and writes it as an int.
 */
package dralalio.launcher.theming;

import app.core.Preference;

/** The theme settings: the colour mode on the wallpaper (0 automatic, 1 light, 2 dark). */
public final class ThemeSettings {
    public final Preference wallpaperColorMode;

    public ThemeSettings(Preference wallpaperColorMode) {
        this.wallpaperColorMode = wallpaperColorMode;
    }

    public int getWallpaperColorMode() {
        // The value is cast to Number, so any numeric type reads back; anything else throws
        // ClassCastException, and null throws NullPointerException.
        return ((Number) wallpaperColorMode.get()).intValue();
    }

    public void setWallpaperColorMode(int mode) {
        wallpaperColorMode.set(mode);
    }
}
