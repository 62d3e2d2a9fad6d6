/*
 * Function called for a colour-mode row. It advances one mode of the theme colour held in
 * settings.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A colour-mode row: moves the background (0) or on-wallpaper (1) mode on. */
public final class ColorModeAction implements Function1<Object, Object> {
    public final SettingsState settings;
    public final int which;

    public ColorModeAction(SettingsState settings, int which) {
        this.settings = settings;
        this.which = which;
    }

    /**
     * The dialog argument is not read. settings.colorA must hold a ColorPref, or the cast throws.
     */
    @Override
    public Object invoke(Object dialog) {
        ((ColorPref) settings.colorA).nextMode(which);
        return Unit.INSTANCE;
    }
}
