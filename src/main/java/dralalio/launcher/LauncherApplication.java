/*
 * Starts the dependency container when the process starts, and makes WorkManager ask the app for
 * its configuration.
 */
package dralalio.launcher;

import android.app.Application;
import androidx.work.Configuration;
import app.core.ComponentRegistry;
import app.core.ContainerHolder;
import dralalio.launcher.savesystem.DatabaseFactory;
import app.core.ThemeEditorModule;
import dralalio.launcher.ui.HomeActivity;

/** The process start: what the launcher expects to be running before its first activity. */
public class LauncherApplication extends Application implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so every module listed here is
        // registered before the home screen's first dependency lookup.
        ContainerHolder.start(this, ComponentRegistry.registry, HomeActivity.Companion.module, DatabaseFactory.module,
                dralalio.launcher.theming.sharing.ThemeSharer.module, ThemeEditorModule.module);
    }

    /** WorkManager starts on first use with the default configuration (the consent sync is enqueued there). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
