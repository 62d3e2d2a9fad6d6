/*
 * Base of the font singletons: each subclass passes its id once, and toString returns it
 * unchanged.
 */
package dralalio.launcher.themes;

/** A font that ships with the predefined themes; id is its serial name. */
public abstract class PredefinedThemesFont {
    public final String id;

    protected PredefinedThemesFont(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
