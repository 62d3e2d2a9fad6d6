/*
 * The single default font instance, whose id and toString are "default".
 */
package dralalio.launcher.themes;

/** The launcher's default font. */
public final class PredefinedThemesFont$Default extends PredefinedThemesFont {
    public static final PredefinedThemesFont$Default INSTANCE = new PredefinedThemesFont$Default();

    private PredefinedThemesFont$Default() {
        super("default");
    }
}
