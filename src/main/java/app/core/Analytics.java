package app.core;

/** The analytics facade; events go through its Companion. */
public final class Analytics {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
