/*
 * Owns one ThemeItems list, which is created with the catalog and never replaced.
 */
package app.core;

/** Holds the themes of the themes screen. */
public class ThemeCatalog {
    public final ThemeItems items = new ThemeItems();
}
