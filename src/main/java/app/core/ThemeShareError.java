/*
 * An immutable bundle of the texts, link and icon resource that an error screen shows. Every value
 * is kept exactly as given.
 */
package app.core;

/** Why a theme could not be shared, and how to fix it. */
public class ThemeShareError {
    public final CharSequence title;
    public final CharSequence description;
    public final CharSequence fixDescription;
    public final String fixLink;
    public final int fixIconRes;

    public ThemeShareError(CharSequence title, CharSequence description, CharSequence fixDescription, String fixLink, int fixIconRes) {
        this.title = title;
        this.description = description;
        this.fixDescription = fixDescription;
        this.fixLink = fixLink;
        this.fixIconRes = fixIconRes;
    }
}
