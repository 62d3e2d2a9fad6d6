package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Merged definition lambdas, picked by {@code kind}: Kotlin's {@code (scope, parameters) -> T}
 * that builds one component.
 */
public class Factory implements Function2<Object, Object, Object> {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (kind) {
            // The definitions are added here by their issue.
            default:
                throw new IllegalStateException("No definition for Factory(" + kind + ")");
        }
    }
}
