package app.core;

/** Where the current shortcuts of apps come from. */
public abstract class ShortcutSource {
}
