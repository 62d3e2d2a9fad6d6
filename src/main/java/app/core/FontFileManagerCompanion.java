package app.core;

/** FontFileManager's companion; it holds nothing. */
public final class FontFileManagerCompanion {
}
