package app.core;

/** IdenticonDrawable's companion; it has no members. */
public final class IdenticonCompanion {
}
