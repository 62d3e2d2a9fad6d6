/*
 * Maps an integer kind to a component constructor so that one class stands for 29 definition
 * lambdas. Each invoke ignores both the scope and the parameters and returns a new instance, so
 * two calls never return the same object. Kinds run contiguously from 0 to 28.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Merged definition lambdas of ComponentRegistry, picked by {@code kind} (0 to 28): {@code (scope,
 * parameters) -> T} that builds one component.
 */
public final class Handle implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction, so a given Handle always builds the same component type.
     */
    public final int kind;

    public Handle(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // Kinds are not ordered by component number: kind 8 builds Component10 and kind 15 a
        // NoOpCallback. Look a kind up here rather than inferring it.
        switch (kind) {
            case 0:
                return new Component72();
            case 1:
                return new Component75();
            case 2:
                return new Component76();
            case 3:
                return new Component78();
            case 4:
                return new Component79();
            case 5:
                return new Component82();
            case 6:
                return new Component83();
            case 7:
                return new Component87();
            case 8:
                return new Component10();
            case 9:
                return new Component88();
            case 10:
                return new Component89();
            case 11:
                return new Component90();
            case 12:
                return new Component91();
            case 13:
                return new Component92();
            case 14:
                return new Component93();
            case 15:
                return new NoOpCallback();
            case 16:
                return new Component98();
            case 17:
                return new Component99();
            case 18:
                return new Component100();
            case 19:
                return new Component12();
            case 20:
                return new Component101();
            case 21:
                return new Component108();
            case 22:
                return new Component109();
            case 23:
                return new Component112();
            case 24:
                return new Component14();
            case 25:
                return new Component15();
            case 26:
                return new Component17();
            case 27:
                return new Component18();
            case 28:
                return new Component19();
            default:
                // Reached for negative kinds and for 29 or higher; the message carries the kind,
                // e.g. "No definition for Handle(29)".
                throw new IllegalStateException("No definition for Handle(" + kind + ")");
        }
    }
}
