/*
 * Names the single PredefinedThemesFont instance used when a theme names no font; the class itself
 * cannot be instantiated.
 */
package app.core;

import dralalio.launcher.themes.PredefinedThemesFont;
import dralalio.launcher.themes.PredefinedThemesFont$Default;

/** The font a theme has when it names none. */
public final class FontDefaults {
    public static final PredefinedThemesFont DEFAULT_FONT = PredefinedThemesFont$Default.INSTANCE;

    private FontDefaults() {
    }
}
