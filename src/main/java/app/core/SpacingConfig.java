/*
 * Immutable pair of a spacing width in pixels and a flag; the class applies neither itself.
 */
package app.core;

/** Horizontal item spacing; hideSpacing turns it off. */
public final class SpacingConfig {
    public final int spacingPx;
    public final boolean hideSpacing;

    public SpacingConfig(int spacingPx, boolean hideSpacing) {
        this.spacingPx = spacingPx;
        this.hideSpacing = hideSpacing;
    }
}
