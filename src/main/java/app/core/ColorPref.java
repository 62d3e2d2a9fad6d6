/*
 * Keeps the current ThemeColor and replaces it with a new one when a mode advances. It also looks
 * up mode labels by index.
 */
package app.core;

import android.content.Context;
import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeColor;

/** The theme colour setting: its current modes, and the labels of each mode. */
public final class ColorPref {
    public final Context context;
    public ThemeColor value;

    public ColorPref(Context context, ThemeColor value) {
        this.context = context;
        this.value = value;
    }

    /** 0 follow the system, 1 light, 2 dark. */
    public CharSequence backgroundModeLabel(int mode) {
        // The mode indexes the color_modes string array. A mode past the end of the array throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.color_modes)[mode];
    }

    /** 0 automatic, 1 light, 2 dark. */
    public CharSequence wallpaperModeLabel(int mode) {
        return context.getResources().getStringArray(R.array.color_modes)[mode];
    }

    /** Moves the background (which 0) or on-wallpaper (which 1) mode on to the next one. */
    public void nextMode(int which) {
        ThemeColor c = value;
        // Modes cycle modulo 3, so mode 2 wraps to 0. Any which other than 0 moves the wallpaper
        // mode. A new ThemeColor replaces value, keeping useBlack and dark.
        value = which == 0
                ? new ThemeColor((c.background + 1) % 3, c.wallpaper, c.useBlack, c.dark)
                : new ThemeColor(c.background, (c.wallpaper + 1) % 3, c.useBlack, c.dark);
    }
}
