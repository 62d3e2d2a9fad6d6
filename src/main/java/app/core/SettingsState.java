/*
 * Gathers the objects that the global-settings dialog reads and writes. colorA and hidden are
 * stored as Object, so callers must cast them back to ColorPref and SystemUiState.
 */
package app.core;

import android.widget.Checkable;
import dralalio.launcher.niagarald.SystemUiState;

/** The global settings that the global-settings dialog shows and changes. */
public final class SettingsState {
    public final Object colorA;
    public final Object hidden;
    public final Preference statusBar;
    public final Checkable scrollbar;
    public final Preference labels;
    public final Preference tint;

    public SettingsState(ColorPref colorA, SystemUiState hidden, Preference statusBar, Checkable scrollbar,
            Preference labels, Preference tint) {
        this.colorA = colorA;
        this.hidden = hidden;
        this.statusBar = statusBar;
        this.scrollbar = scrollbar;
        this.labels = labels;
        this.tint = tint;
    }
}
