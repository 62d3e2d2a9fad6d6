package app.core;

/** The marker of a lazy value that is not computed yet. */
public final class Uninitialized {
    public static final Uninitialized INSTANCE = new Uninitialized();

    private Uninitialized() {
    }
}
