package app.core;

import kotlin.jvm.functions.Function0;

/** Kotlin's {@code () -> Any?} under the name the code uses; its one method is {@code invoke()}. */
public interface Initializer extends Function0<Object> {
}
