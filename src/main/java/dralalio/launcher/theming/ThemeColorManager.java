/*
 * Stores two candidate theme colours in one private preferences file and works out which one
 * applies. A picked colour beats the wallpaper seed, and with neither stored the fixed default is
 * used.
 */
package dralalio.launcher.theming;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * The launcher's theme colour: a colour the user picked, else the seed taken from the wallpaper.
 */
public final class ThemeColorManager {
    public static final String KEY_WALLPAPER_SEED = "dralalio.launcher.key.WALLPAPER_SEED_COLOR";
    public static final String KEY_THEME_COLOR = "dralalio.launcher.key.THEME_COLOR";
    private static final int DEFAULT_COLOR = Color.rgb(0x3F, 0x51, 0xB5);

    private final SharedPreferences preferences;

    public ThemeColorManager(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** fromWallpaper: color is the wallpaper's seed; otherwise the user picked it. */
    public void setSeedColor(int color, boolean fromWallpaper) {
        preferences.edit().putInt(fromWallpaper ? KEY_WALLPAPER_SEED : KEY_THEME_COLOR, color).apply();
    }

    public Integer getSeedColor() {
        // contains() is checked first so that an absent key gives null rather than getInt's
        // fallback 0, which a stored colour could also be.
        return preferences.contains(KEY_WALLPAPER_SEED) ? preferences.getInt(KEY_WALLPAPER_SEED, 0) : null;
    }

    public Integer getPickedColor() {
        return preferences.contains(KEY_THEME_COLOR) ? preferences.getInt(KEY_THEME_COLOR, 0) : null;
    }

    public int getThemeColor() {
        Integer picked = getPickedColor();
        Integer seed = getSeedColor();
        // For example, with no picked colour and a seed of 0xFF112233 the result is 0xFF112233;
        // with neither stored it is DEFAULT_COLOR.
        return picked != null ? picked : seed != null ? seed : DEFAULT_COLOR;
    }
}
