/*
 * Returns a new component object for the kind fixed at construction and never reads its scope or
 * parameters arguments, so each branch builds its object without any input from the caller. Each
 * call creates a fresh instance, which means two calls on the same Marker never share an object.
 * Kinds 0 to 29 each map to one class, and any other kind fails only when invoke runs.
 */
package app.core;

import dralalio.launcher.text.Component42;
import kotlin.jvm.functions.Function2;

/**
 * Merged definition lambdas of ComponentRegistry, picked by {@code kind} (0 to 29): {@code (scope,
 * parameters) -> T} that builds one component.
 */
public final class Marker implements Function2<Object, Object, Object> {
    /**
     * Selects the switch branch; the constructor does not check it, so a bad value only fails at
     * invoke time.
     */
    public final int kind;

    public Marker(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (kind) {
            case 0:
                return new Component107();
            case 1:
                return new Component3();
            case 2:
                return new Component5();
            case 3:
                return new Component7();
            case 4:
                return new Component8();
            case 5:
                return new Component9();
            case 6:
                return new Component20();
            case 7:
                return new Component21();
            case 8:
                return new Component24();
            case 9:
                return new BuildDependentComponent();
            case 10:
                return new Component25();
            case 11:
                // A new SearchEngineFactory is created per call, so holders from separate calls do
                // not share a factory.
                return new SearchEngineHolder(new SearchEngineFactory());
            case 12:
                return new Component30();
            case 13:
                return new Component31();
            case 14:
                return new Component39();
            case 15:
                return new Component42();
            case 16:
                return new Component4();
            case 17:
                return new Component44();
            case 18:
                return new Component45();
            case 19:
                return new Component46();
            case 20:
                return new Component50();
            case 21:
                return new ByteBuffer2(0, BufferMode.DEFAULT);
            case 22:
                return new Component55();
            case 23:
                return new Component56();
            case 24:
                return new Component57();
            case 25:
                return new Component58();
            case 26:
                return new Component65();
            case 27:
                return new Component6();
            case 28:
                return new Component67();
            case 29:
                return new Component68();
            default:
                // Reached for any kind outside 0 to 29, including negative values, and names the
                // kind in the message.
                throw new IllegalStateException("No definition for Marker(" + kind + ")");
        }
    }
}
