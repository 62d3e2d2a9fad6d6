/*
 * Carries the minimum corner radius requested for the theme preview.
 */
package app.core;

/** The corner radius asked for the theme preview; the default one is used when it is smaller. */
public final class CornerParams {
    public final float minRadius;

    public CornerParams(float minRadius) {
        this.minRadius = minRadius;
    }
}
