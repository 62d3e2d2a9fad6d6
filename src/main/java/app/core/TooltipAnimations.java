/*
 * Only sets config.animated to true; it never turns animation off.
 */
package app.core;

/** Makes a tooltip fade in and out. */
public final class TooltipAnimations {
    private TooltipAnimations() {
    }

    public static void apply(TooltipConfig config) {
        config.animated = true;
    }
}
