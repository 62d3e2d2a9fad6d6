/*
 * Reads the night-mode bits of the context's current configuration once, in the constructor, and
 * exposes them as settings.theme.darkTheme. A later configuration change is not seen by an
 * existing instance.
 */
package dralalio.launcher.theming;

import android.content.Context;
import android.content.res.Configuration;

/** The theme settings an activity is drawn with. */
public final class ThemeProvider {

    public final Settings settings;

    public ThemeProvider(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Only UI_MODE_NIGHT_YES gives true; NIGHT_NO and UNDEFINED both give false.
        settings = new Settings(new Theme(night == Configuration.UI_MODE_NIGHT_YES));
    }

    public static final class Settings {
        public final Theme theme;

        public Settings(Theme theme) {
            this.theme = theme;
        }
    }

    public static final class Theme {
        /** Dark surfaces are drawn black. */
        public final boolean darkTheme;

        public Theme(boolean darkTheme) {
            this.darkTheme = darkTheme;
        }
    }
}
