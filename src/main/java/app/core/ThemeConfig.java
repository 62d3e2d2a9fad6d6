/*
 * An immutable theme configuration with six parts. It changes only by building a new instance
 * through copy, which mixes parts of an existing config with replacement values.
 */
package app.core;

import dralalio.launcher.theming.ThemeColor;

/** A theme's configuration: wallpaper, icons, font, colour, at-a-glance style and top padding. */
public final class ThemeConfig {
    public final Object wallpaper;
    public final IconConfiguration icon;
    public final FontConfiguration font;
    public final ThemeColor color;
    public final AtAGlanceConfiguration atAGlance;
    public final float topPadding;

    public ThemeConfig(Object wallpaper, IconConfiguration icon, FontConfiguration font, ThemeColor color,
            AtAGlanceConfiguration atAGlance, float topPadding) {
        this.wallpaper = wallpaper;
        this.icon = icon;
        this.font = font;
        this.color = color;
        this.atAGlance = atAGlance;
        this.topPadding = topPadding;
    }

    /** A copy of config; bit i of keep set keeps config's value of the i-th part, else the given one is used. */
    public static ThemeConfig copy(ThemeConfig config, Object wallpaper, IconConfiguration icon, FontConfiguration font,
            ThemeColor color, AtAGlanceConfiguration atAGlance, float topPadding, int keep) {
        // Bits 1, 2, 4, 8, 16 and 32 map to wallpaper, icon, font, color, atAGlance and
        // topPadding. For example, keep = 61 (every bit but 2) keeps everything except the icon,
        // which comes from the arguments, while keep = 0 uses every given argument.
        return new ThemeConfig(
                (keep & 1) != 0 ? config.wallpaper : wallpaper,
                (keep & 2) != 0 ? config.icon : icon,
                (keep & 4) != 0 ? config.font : font,
                (keep & 8) != 0 ? config.color : color,
                (keep & 16) != 0 ? config.atAGlance : atAGlance,
                (keep & 32) != 0 ? config.topPadding : topPadding);
    }
}
