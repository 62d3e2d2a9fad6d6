/*
 * Dispatches a picked option key by index: 13 casts target to a WallpaperColorModePicker and the
 * key to Integer, and any other index treats target as SearchEngineSettings and stores the key as
 * the selected engine.
 */
package app.core;

import dralalio.launcher.theming.ThemeSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A picked radio option: 13 stores the wallpaper colour mode, 14 the search engine. */
public final class OptionSelectedAction implements Function1<Object, Object> {
    public final int index;
    public final Object target;

    public OptionSelectedAction(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public Object invoke(Object key) {
        if (index == 13) {
            ((ThemeSettings) ((WallpaperColorModePicker) target).settings).setWallpaperColorMode((Integer) key);
        } else {
            ((SearchEngineSettings) target).selectedEngine.set(key);
        }
        return Unit.INSTANCE;
    }
}
