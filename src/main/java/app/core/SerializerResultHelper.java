/*
 * Wraps a raw result value as an object and exposes Result's companion as a static field for Java
 * callers.
 */
package app.core;

import kotlin.Result;

/** A boxed {@code kotlin.Result}: the value, or a failure, as returned from a suspend call. */
public final class SerializerResultHelper {
    public static final Result.Companion Companion = Result.Companion;

    public final Object value;

    public SerializerResultHelper(Object value) {
        this.value = value;
    }
}
