package app.core;

/** ItemRef's companion object. */
public final class ItemRefCompanion {
}
