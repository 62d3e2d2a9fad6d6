/*
 * Companion singleton whose serializer() hands out FontSerializer.INSTANCE, the same serializer
 * SharedTheme uses for its font element.
 */
package dralalio.launcher.theming.sharing;

import kotlinx.serialization.KSerializer;

public final class SharedTheme$Font$Companion {
    public static final SharedTheme$Font$Companion INSTANCE = new SharedTheme$Font$Companion();

    public final KSerializer serializer() {
        return FontSerializer.INSTANCE;
    }
}
