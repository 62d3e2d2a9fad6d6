package app.core;

/** Where a DrawableTarget's drawable comes from. */
public interface DrawableSource {
}
