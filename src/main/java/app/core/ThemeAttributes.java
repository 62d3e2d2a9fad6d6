/*
 * Resolves a theme attribute, following references, to a colour int.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;

/** Reads the theme attributes of a context. */
public final class ThemeAttributes {
    private ThemeAttributes() {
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
        // A resourceId of 0 means the attribute holds a literal colour, so data is the colour
        // itself. Otherwise the colour resource is loaded.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
