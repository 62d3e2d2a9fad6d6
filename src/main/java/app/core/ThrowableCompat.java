/*
 * Reflectively finds Throwable's public addSuppressed(Throwable) method once, when the class is
 * loaded, so it can be called where it exists.
 */
package app.core;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableCompat {

    /**
     * Null when no matching method exists, so callers must check before invoking it. This
     * initializer runs before the static block below.
     */
    public static final Method addSuppressedMethod = addSuppressedMethod();

    static {
        Method[] methods = Throwable.class.getMethods();
        for (Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }

    private static Method addSuppressedMethod() {
        Method[] methodArr = Throwable.class.getMethods();
        int length = methodArr.length;
        int i = 0;
        while (true) {
            if (i < length) {
                Method method2 = methodArr[i];
                // The match needs exactly one parameter of type Throwable, so any overload with a
                // different signature is skipped.
                if (Intrinsics.areEqual(method2.getName(), "addSuppressed") && Intrinsics.areEqual(method2.getParameterTypes().length == 1 ? method2.getParameterTypes()[0] : null, Throwable.class)) {
                    return method2;
                }
                i++;
            } else {
                return null;
            }
        }
    }
}
