/*
 * Each monospace call returns a new span built on the platform's monospace typeface. The
 * TypefaceSpan(Typeface) constructor needs API level 28.
 */
package app.core;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/** Typeface spans. */
public final class TypefaceSpans {
    private TypefaceSpans() {
    }

    public static Object monospace() {
        return new TypefaceSpan(Typeface.MONOSPACE);
    }
}
