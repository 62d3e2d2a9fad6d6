package app.core;

import kotlin.Lazy;

/** Kotlin's {@code Lazy} under the name the code uses. */
public interface LazyValue<T> extends Lazy<T> {
}
