/*
 * Carries no state. Its private constructor stops it from being created outside the class.
 */
package app.core;

/** The colour resources a wallpaper colour grid is bound with; the grid reads none of them. */
public final class ColorResolver {
    private ColorResolver() {
    }
}
