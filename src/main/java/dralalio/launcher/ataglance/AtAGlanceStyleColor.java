/*
 * PaletteColor pairs a Palette with a Swatch. Every palette offers the same four swatch choices,
 * and both fields are fixed once built.
 */
package dralalio.launcher.ataglance;

/** A colour of an at-a-glance style; PaletteColor takes it from one swatch of a wallpaper palette. */
public abstract class AtAGlanceStyleColor {

    public static final class PaletteColor extends AtAGlanceStyleColor {
        public enum Palette { MATERIAL_LIGHT, MATERIAL_VIVID, BRIGHT, OUTLINE_CHROMA }

        public enum Swatch { STROKE, VIVID, MUTED, OFF_WHITE }

        public final Palette palette;
        public final Swatch swatch;

        public PaletteColor(Palette palette, Swatch swatch) {
            this.palette = palette;
            this.swatch = swatch;
        }
    }
}
