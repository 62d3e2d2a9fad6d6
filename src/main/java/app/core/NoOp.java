/*
 * A single shared Function1 whose invoke ignores the request and always returns null.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** An image factory that makes nothing (no placeholder, error or fallback image). */
public final class NoOp implements Function1<Object, Object> {
    /**
     * This is the only instance, because the constructor is private.
     */
    public static final NoOp noOp = new NoOp();

    private NoOp() {
    }

    @Override
    public Object invoke(Object request) {
        return null;
    }
}
