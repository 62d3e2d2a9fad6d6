package app.core;

/** How a theme overrides the favourites' labels; the first commit names no constant. */
public enum HideFavoritesLabelsOverride {
}
