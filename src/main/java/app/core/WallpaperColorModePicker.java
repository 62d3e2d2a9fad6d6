/*
 * Maps a colour-mode number to its label by position in the color_modes string array. getModeLabel
 * uses only the Context, not settings.
 */
package app.core;

import android.content.Context;
import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeSettings;

/** Picks the colour mode on the wallpaper. */
public final class WallpaperColorModePicker {
    public final Context context;
    public final Object settings;

    public WallpaperColorModePicker(Context context, ThemeSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public CharSequence getModeLabel(int mode) {
        // mode is an array index: 0 gives the first label, and a value outside the array throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.color_modes)[mode];
    }
}
