package dralalio.launcher;

import android.app.Application;
import app.core.ComponentRegistry;
import app.core.ContainerHolder;
import dralalio.launcher.savesystem.DatabaseFactory;
import app.core.ThemeEditorModule;
import dralalio.launcher.ui.HomeActivity;

/** The process start: what the launcher expects to be running before its first activity. */
public class LauncherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContainerHolder.start(this, ComponentRegistry.registry, HomeActivity.Companion.module, DatabaseFactory.module,
                dralalio.launcher.theming.sharing.ThemeSharer.module, ThemeEditorModule.module);
    }
}
