/*
 * Locale-independent casing helper; not instantiable.
 */
package app.core;

import java.util.Locale;

public final class StringUtils {

    private StringUtils() {
    }

    /** Upper case whatever the default locale is; null stays null. */
    public static String toUpperInvariant(String text) {
        // Locale.US avoids locale-specific casing, such as a Turkish default locale turning i into
        // the dotted capital İ.
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
