/*
 * Exposes only a single static Companion object, which holds nothing.
 */
package dralalio.launcher.ataglance;

/** The stored form of the overlap clock style. */
public final class OverlapClockStyle$Serialized {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
