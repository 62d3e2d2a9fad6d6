/*
 * An immutable holder for four theme colour settings, fixed at construction. backgroundMode() and
 * wallpaperColorMode() return the same ints as the public fields background and wallpaper,
 * unchecked, so out-of-range values pass through as given.
 */
package dralalio.launcher.theming;

/**
 * The theme's colour modes: background (0 follow the system, 1 light, 2 dark), black for the dark
 * theme, the colour mode on the wallpaper (0 automatic, 1 light, 2 dark) and whether the wallpaper
 * is dark.
 */
public final class ThemeColor {
    public final int background;
    public final int wallpaper;
    public final boolean useBlack;
    public final boolean dark;

    public ThemeColor(int background, int wallpaper, boolean useBlack, boolean dark) {
        this.background = background;
        this.wallpaper = wallpaper;
        this.useBlack = useBlack;
        this.dark = dark;
    }

    public int backgroundMode() {
        return background;
    }

    public int wallpaperColorMode() {
        return wallpaper;
    }
}
