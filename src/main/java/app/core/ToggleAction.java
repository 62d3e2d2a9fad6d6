/*
 * Routes a switch's checked value to one of three settings, chosen by which. It implements
 * Kotlin's Function1, so Kotlin code can call it as a one-argument lambda.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A settings switch: 0 hides the scrollbar, 1 the favorites' labels, 2 tints the wallpaper. */
public final class ToggleAction implements Function1<Object, Object> {
    public final SettingsState settings;
    public final int which;

    public ToggleAction(SettingsState settings, int which) {
        this.settings = settings;
        this.which = which;
    }

    @Override
    public Object invoke(Object checked) {
        // checked must be a Boolean; null or any other type throws on the cast or the unboxing.
        boolean on = (Boolean) checked;
        if (which == 0) {
            settings.scrollbar.setChecked(on);
        } else if (which == 1) {
            settings.labels.set(on);
        } else {
            settings.tint.set(on);
        }
        // Returns Unit, as a Kotlin Function1 that yields nothing must.
        return Unit.INSTANCE;
    }
}
