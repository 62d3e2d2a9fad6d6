package app.core;

/**
 * The empty state: one instance, no fields or methods of its own.
 */
public final class EmptyMarker extends ScopeMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
        super(0);
    }
}
