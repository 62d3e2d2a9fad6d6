/*
 * An immutable pairing of a theme's colours and its action, both fixed by the constructor.
 */
package app.core;

/** One theme of the carousel: its colours and its main action. */
public final class ThemeItem {
    public final ThemeColors colors;
    public final ThemeAction action;

    public ThemeItem(ThemeColors colors, ThemeAction action) {
        this.colors = colors;
        this.action = action;
    }
}
