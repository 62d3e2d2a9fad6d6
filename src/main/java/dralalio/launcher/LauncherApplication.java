package dralalio.launcher;

import android.app.Application;

/** The process start: what the launcher expects to be running before its first activity. */
public class LauncherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
