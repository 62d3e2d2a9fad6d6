package app.core;

/** How a theme overrides the favourites' labels. */
public enum HideFavoritesLabelsOverride {
}
