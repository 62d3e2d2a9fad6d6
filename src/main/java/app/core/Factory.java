/*
 * Builds one component per call, choosing what to build from the kind fixed at construction, so a
 * registry can hold many Factory instances that differ only in kind. Every call constructs a new
 * object, and whether a caller keeps it is up to the caller.
 */
package app.core;

import dralalio.launcher.analytics.StatsHolder;
import dralalio.launcher.text.Component41;
import dralalio.launcher.theming.Component48;
import kotlin.jvm.functions.Function2;

/**
 * Merged definition lambdas, picked by {@code kind}: Kotlin's {@code (scope, parameters) -> T}
 * that builds one component (the scope is the DependencyContainer).
 */
public class Factory implements Function2<Object, Object, Object> {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (kind) {
            // ComponentRegistry's definitions.
            case 10:
                return new Component11();
            case 11:
                return new Component16();
            case 12:
                // Only kinds 12 and 20 read the scope: they cast it to DependencyContainer for its
                // context, so any other scope makes them throw ClassCastException.
                return new StatsHolder(new PreferenceStore(((DependencyContainer) scope).context));
            case 13:
                return new Component22();
            case 14:
                return new Component23();
            case 15:
                return new Component26();
            case 16:
                return new Component27();
            case 17:
                return new Component28();
            case 18:
                return new Component29();
            case 19:
                return new Component32();
            case 20:
                return new SensorHolder(((DependencyContainer) scope).context);
            case 21:
                return new Component33();
            case 22:
                return new Component34();
            case 23:
                return new Component36();
            case 24:
                return new Component37();
            case 25:
                return new Component38();
            case 26:
                return new Component41();
            case 27:
                return new Component43();
            case 28:
                return new Component47();
            case 29:
                return new Component48();
            default:
                // A kind outside 10 to 29 throws, naming itself; for example Factory(5) fails with
                // "No definition for Factory(5)".
                throw new IllegalStateException("No definition for Factory(" + kind + ")");
        }
    }
}
