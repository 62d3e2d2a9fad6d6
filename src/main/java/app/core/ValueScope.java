package app.core;

/** The scope of a held value. */
public interface ValueScope {
}
