package app.core;

import android.content.ComponentName;

/** A shortcut on the home screen to an app's launcher activity. */
public class LauncherShortcut {
    public final Info info;

    public LauncherShortcut(ComponentName component) {
        this.info = new Info(component);
    }

    /** What the shortcut opens. */
    public static final class Info {
        public final ComponentName component;

        public Info(ComponentName component) {
            this.component = component;
        }
    }
}
