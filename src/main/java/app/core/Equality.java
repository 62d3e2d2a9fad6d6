package app.core;

import android.content.Context;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/** Kotlin and kotlinx-serialization helpers that the generated code calls, under one name. */
public final class Equality {

    /** The empty type-parameter serializer array of kotlinx-serialization. */
    public static final KSerializer[] EMPTY_SERIALIZERS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private Equality() {
    }

    /** Kotlin's {@code ==}: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The same as {@link #areEqual}. */
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws the MissingFieldException for the fields of {@code goldenMask} not in {@code seen}. */
    public static void throwMissingField(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /**
     * The colour that the theme attribute {@code attr} of {@code context} resolves to. A null
     * {@code typedValue} means a fresh one; {@code defaults} is the Kotlin default-argument mask.
     */
    public static int resolveAttr(Context context, int attr, TypedValue typedValue, int defaults) {
        TypedValue value = typedValue != null ? typedValue : new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Attribute not set in the theme: " + attr);
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
