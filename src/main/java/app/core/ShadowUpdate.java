/*
 * Holds one set of shadow values that cannot change after construction: scale, blur radius and
 * corner radius as floats, and the two offsets and the light offset as ints.
 */
package app.core;

/** The preview's shadow geometry, as the themes screen last laid it out. */
public final class ShadowUpdate {
    public final float scale;
    public final float radius;
    public final float cornerRadius;
    public final int offsetX;
    public final int offsetY;
    public final int offsetLight;

    public ShadowUpdate(float scale, float radius, float cornerRadius, int offsetX, int offsetY, int offsetLight) {
        this.scale = scale;
        this.radius = radius;
        this.cornerRadius = cornerRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetLight = offsetLight;
    }
}
