/*
 * Two text colour modes: LIGHT is ordinal 0 and DARK is ordinal 1.
 */
package app.core;

/** The text colour mode of a theme, stored as "light" and "dark". */
public enum TextThemeMode {
    LIGHT, DARK
}
