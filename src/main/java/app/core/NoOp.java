package app.core;

/** An image factory that makes nothing (no placeholder, error or fallback image). */
public final class NoOp implements MigrationStep {
    public static final NoOp noOp = new NoOp();

    private NoOp() {
    }

    @Override
    public Object invoke(Object request) {
        return null;
    }
}
