/*
 * Bundles the share and import actions as runnables, so a row can pick one by index without
 * knowing how either works.
 */
package app.core;

/** The community-themes actions: share a theme, import a theme. */
public class CommunityThemesHandler {
    public final Runnable share;
    public final Runnable importTheme;

    public CommunityThemesHandler(Runnable share, Runnable importTheme) {
        this.share = share;
        this.importTheme = importTheme;
    }
}
