/*
 * The single pro font instance; its id and toString are both "neo".
 */
package dralalio.launcher.themes;

/** The font of the pro themes. */
public final class PredefinedThemesFont$Pro extends PredefinedThemesFont {
    public static final PredefinedThemesFont$Pro INSTANCE = new PredefinedThemesFont$Pro();

    private PredefinedThemesFont$Pro() {
        super("neo");
    }
}
