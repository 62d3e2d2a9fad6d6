/*
 * Builds one component per call for the kind fixed at construction; every kind except 29
 * constructs a new object.
 */
package app.core;

import com.google.firebase.messaging.FirebaseMessaging;
import kotlin.jvm.functions.Function2;

/**
 * Merged definition lambdas of the components ComponentRegistry binds directly, picked by
 * {@code kind} (0 to 5, and 24 to 29): {@code (scope, parameters) -> T} that builds one component.
 */
public final class Flag implements Function2<Object, Object, Object> {
    public final int kind;

    public Flag(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (kind) {
            case 0:
                return new Component110();
            case 1:
                return new Component111();
            case 2:
                return new Component113();
            case 3:
                return new Component114();
            case 4:
                return new Component115();
            case 5:
                return new BuildDependentComponent();
            case 24:
                return new Component35();
            case 25:
                return new FontManager();
            case 26:
                return new Component13();
            case 27:
                return new Component69();
            case 28:
                return new Component71();
            case 29:
                // Returns the shared FirebaseMessaging of the default Firebase app instead of a
                // new object, so every call gives the same instance, and Firebase must already be
                // initialized.
                return FirebaseMessaging.getInstance();
            default:
                // Kinds 6 to 23 and any other value throw; for example Flag(7) fails with "No
                // definition for Flag(7)".
                throw new IllegalStateException("No definition for Flag(" + kind + ")");
        }
    }
}
