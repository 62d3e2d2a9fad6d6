/*
 * Holds the vertical clock style's stored form, reached only through one shared, empty Companion
 * instance.
 */
package dralalio.launcher.ataglance;

/** The stored form of the vertical clock style. */
public final class VerticalClockStyle$Serialized {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
