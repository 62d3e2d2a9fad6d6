package app.core;

/** ViewType's Kotlin companion. */
public final class ViewTypeCompanion {
}
