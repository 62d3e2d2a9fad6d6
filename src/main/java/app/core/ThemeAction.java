package app.core;

/** What the main button does for a theme: apply it, get Pro, or download its icon pack. */
public abstract class ThemeAction {
}
