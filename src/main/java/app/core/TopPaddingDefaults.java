/*
 * A single shared instance; the private constructor allows no other.
 */
package app.core;

/** The home screen's default top padding (1.0, the full padding). */
public final class TopPaddingDefaults {
    public static final TopPaddingDefaults Companion = new TopPaddingDefaults();

    private TopPaddingDefaults() {
    }
}
