/*
 * Holds two drawables and whether the icon is adaptive, all fixed at construction; the constructor
 * does not check the drawables for null.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** An adaptive-style icon: a background and a foreground drawable. */
public final class IconSpec {
    public final Drawable background;
    public final Drawable foreground;
    public final boolean adaptive;

    public IconSpec(Drawable background, Drawable foreground, boolean adaptive, int mask) {
        this.background = background;
        this.foreground = foreground;
        this.adaptive = adaptive;
    }
}
