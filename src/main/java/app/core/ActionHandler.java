package app.core;

import kotlin.jvm.functions.Function1;

/** Kotlin's {@code (Any?) -> Any?} under the name the code uses; its one method is {@code invoke(Object)}. */
public interface ActionHandler extends Function1<Object, Object> {
}
