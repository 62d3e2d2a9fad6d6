/*
 * Reads the id of a PredefinedThemesFont; any other argument type throws ClassCastException.
 */
package app.core;

import dralalio.launcher.themes.PredefinedThemesFont;

/** The stable id under which a theme stores its font. */
public final class FontIds {
    private FontIds() {
    }

    public static String idOf(Object font) {
        return ((PredefinedThemesFont) font).id;
    }
}
