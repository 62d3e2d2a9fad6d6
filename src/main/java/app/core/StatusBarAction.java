/*
 * Switch callback that writes the argument into settings.statusBar as given, with no cast to
 * Boolean, and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The hide-status-bar switch: stores its new state. */
public final class StatusBarAction implements Function1<Object, Object> {
    public final int index;
    public final SettingsState settings;
    public final PopupDialog dialog;

    public StatusBarAction(int index, SettingsState settings, PopupDialog dialog) {
        this.index = index;
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object checked) {
        // The new switch state is stored as soon as it changes; the dialog is not touched here.
        settings.statusBar.set(checked);
        return Unit.INSTANCE;
    }
}
