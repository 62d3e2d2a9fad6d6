package app.core;

import java.lang.reflect.Method;

public abstract class ThrowableCompat {

    public static final Method addSuppressedMethod = addSuppressedMethod();

    static {
        Method[] methods = Throwable.class.getMethods();
        for (Method method : methods) {
            if (Equality.equal(method.getName(), "getSuppressed")) {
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
                if (Equality.equal(method2.getName(), "addSuppressed") && Equality.equal(method2.getParameterTypes().length == 1 ? method2.getParameterTypes()[0] : null, Throwable.class)) {
                    return method2;
                }
                i++;
            } else {
                return null;
            }
        }
    }
}
