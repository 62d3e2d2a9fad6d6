/*
 * The normal-style typeface is created once, in the constructor. A family the platform does not
 * know gives the default typeface.
 */
package app.core;

import android.graphics.Typeface;

/** A typeface and the family name it was made from. */
public final class TypefaceSpec {
    public final Typeface typeface;
    public final String family;

    public TypefaceSpec(String family) {
        this.family = family;
        this.typeface = Typeface.create(family, Typeface.NORMAL);
    }
}
