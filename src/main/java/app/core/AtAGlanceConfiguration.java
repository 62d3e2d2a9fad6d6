/*
 * Holds a theme's at-a-glance style id as an immutable string.
 */
package app.core;

/** A theme's at-a-glance style. */
public class AtAGlanceConfiguration {
    public final String styleId;

    public AtAGlanceConfiguration(String styleId) {
        this.styleId = styleId;
    }
}
