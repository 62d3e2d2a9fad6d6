package dralalio.launcher;

import android.app.Application;
import app.core.ContainerHolder;
import app.core.ThemeEditorModule;
import dralalio.launcher.ui.HomeActivity;

/** The process start: what the launcher expects to be running before its first activity. */
public class LauncherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContainerHolder.start(this, HomeActivity.Companion.module, dralalio.launcher.theming.sharing.ThemeSharer.module,
                ThemeEditorModule.module);
    }
}
