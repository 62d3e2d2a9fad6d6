/*
 * An immutable pair of strings crediting a theme's artist, both stored as given with no checks.
 */
package dralalio.launcher.themes;

/** Who designed a wallpaper or theme: the artist's name or page (url) and where to see more (link, or null). */
public final class ArtistInformation {
    public final String url;
    public final String link;

    public ArtistInformation(String url, String link) {
        this.url = url;
        this.link = link;
    }
}
