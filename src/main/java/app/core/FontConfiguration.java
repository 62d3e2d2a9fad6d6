/*
 * Holds the id of a theme's font as a plain string.
 */
package app.core;

/** A theme's font. */
public class FontConfiguration {
    public final String fontId;

    public FontConfiguration(String fontId) {
        this.fontId = fontId;
    }
}
