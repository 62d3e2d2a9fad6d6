/*
 * One Function2 class stands in for thirty factory lambdas: the kind given at construction picks
 * which component invoke builds. Only kind 1 reads the scope, which must then be a
 * DependencyContainer, and no case reads parameters.
 */
package app.core;

import dralalio.launcher.play_store.Component2;
import kotlin.jvm.functions.Function2;

/**
 * Merged definition lambdas of ComponentRegistry, picked by {@code kind} (0 to 29): {@code (scope,
 * parameters) -> T} that builds one component (the scope is the DependencyContainer).
 */
public final class Lookup implements Function2<Object, Object, Object> {
    public final int kind;

    public Lookup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // Every call creates a fresh object, and nothing is cached here.
        switch (kind) {
            case 0:
                return new Component49();
            case 1:
                // Kind 1 wraps the container's context, so a scope of any other type throws
                // ClassCastException.
                return new ContextHolder(((DependencyContainer) scope).context);
            case 2:
                return new Component51();
            case 3:
                return new Component52();
            case 4:
                return new Component53();
            case 5:
                return new Component54();
            case 6:
                return new Component59();
            case 7:
                return new Component60();
            case 8:
                return new Component61();
            case 9:
                return new Component62();
            case 10:
                return new Component63();
            case 11:
                return new Component64();
            case 12:
                return new Component1();
            case 13:
                return new Component66();
            case 14:
                return new Component70();
            case 15:
                return new Component73();
            case 16:
                return new Component74();
            case 17:
                return new Component77();
            case 18:
                return new Dispatcher();
            case 19:
                return new Component80();
            case 20:
                return new ConfigSource(null);
            case 21:
                return new Component81();
            case 22:
                return new Component84();
            case 23:
                // This Component2 is the imported class, not one from app.core.
                return new Component2();
            case 24:
                return new Component85();
            case 25:
                return new Component86();
            case 26:
                return new Component94();
            case 27:
                return new Component95();
            case 28:
                return new Component96();
            case 29:
                return new Component97();
            default:
                // A kind outside 0 to 29 is caught only when invoke runs, not at construction. For
                // example, kind 30 fails with "No definition for Lookup(30)".
                throw new IllegalStateException("No definition for Lookup(" + kind + ")");
        }
    }
}
