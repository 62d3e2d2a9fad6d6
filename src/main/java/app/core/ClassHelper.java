package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's {@code X::class}: the KClass of a Java class. */
public final class ClassHelper {

    private ClassHelper() {
    }

    public static KClass keyOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    /** The same as {@link #keyOf}. */
    public static KClass of(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
