/*
 * fullName returns the Java binary name of a Kotlin class, so a nested class reads like
 * "a.Outer$Inner".
 */
package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The names bindings are keyed by. */
public final class TypeNames {
    private TypeNames() {}

    public static String fullName(KClass<?> type) {
        return JvmClassMappingKt.getJavaClass(type).getName();
    }
}
