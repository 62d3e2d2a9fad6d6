package app.core;

/** A wallpaper category's header row in the collection list; the scroller looks it up by equality. */
public interface CategoryHeader {
}
