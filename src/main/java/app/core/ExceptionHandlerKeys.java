/*
 * Holds identity keys: handlerKey equals only itself, because Object compares by reference.
 */
package app.core;

/** The keys of context elements. */
public final class ExceptionHandlerKeys {
    /** The key of a context's exception handler. */
    public static final Object handlerKey = new Object();

    private ExceptionHandlerKeys() {}
}
