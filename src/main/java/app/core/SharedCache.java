package app.core;

/** A cache shared by the whole app (AppUtils.cache). */
public final class SharedCache {
}
