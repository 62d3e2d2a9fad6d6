/*
 * An immutable pair of colour ints: ThemeAdapter fills with primary and outlines with accent.
 */
package app.core;

/** A theme's two main colours. */
public final class ThemeColors {
    public final int primary;
    public final int accent;

    public ThemeColors(int primary, int accent) {
        this.primary = primary;
        this.accent = accent;
    }
}
