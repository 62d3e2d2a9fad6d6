/*
 * Gives each Palette and Swatch enum constant a fixed case number from 1 to 4, stored at that
 * constant's ordinal, so a switch can branch on these numbers. Both tables are filled once in the
 * static initializer, when the class is first used.
 */
package dralalio.launcher.ataglance;

/**
 * Ordinal lookup tables used by switch statements over the palette color enums.
 */
public abstract class PaletteColorSwitchMap {
    /**
     * Indexed by Palette ordinal; each slot holds a case number, and slots for constants not
     * listed below stay 0.
     */
    public static final int[] $SwitchMap$dralalio$launcher$ataglance$AtAGlanceStyleColor$PaletteColor$Palette;
    public static final int[] $SwitchMap$dralalio$launcher$ataglance$AtAGlanceStyleColor$PaletteColor$Swatch;

    static {
        // Sized from values(), so every constant has a slot, including any constant not given a
        // case.
        int[] paletteOrdinals = new int[AtAGlanceStyleColor.PaletteColor.Palette.values().length];
        // Catching NoSuchFieldError leaves the slot of a missing constant at 0 while the remaining
        // entries still get filled.
        try {
            // For example, if MATERIAL_LIGHT has ordinal 0, slot 0 holds 1.
            paletteOrdinals[AtAGlanceStyleColor.PaletteColor.Palette.MATERIAL_LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paletteOrdinals[AtAGlanceStyleColor.PaletteColor.Palette.MATERIAL_VIVID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paletteOrdinals[AtAGlanceStyleColor.PaletteColor.Palette.BRIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            paletteOrdinals[AtAGlanceStyleColor.PaletteColor.Palette.OUTLINE_CHROMA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dralalio$launcher$ataglance$AtAGlanceStyleColor$PaletteColor$Palette = paletteOrdinals;
        // The Swatch table follows the same scheme.
        int[] swatchOrdinals = new int[AtAGlanceStyleColor.PaletteColor.Swatch.values().length];
        try {
            swatchOrdinals[AtAGlanceStyleColor.PaletteColor.Swatch.STROKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            swatchOrdinals[AtAGlanceStyleColor.PaletteColor.Swatch.VIVID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            swatchOrdinals[AtAGlanceStyleColor.PaletteColor.Swatch.MUTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            swatchOrdinals[AtAGlanceStyleColor.PaletteColor.Swatch.OFF_WHITE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dralalio$launcher$ataglance$AtAGlanceStyleColor$PaletteColor$Swatch = swatchOrdinals;
    }
}
