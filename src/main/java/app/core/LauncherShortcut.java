/*
 * A shortcut that knows the activity it starts; build turns the stored component into a
 * launcher-style main intent.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;

/** An app shortcut on the launcher: its name, id and the activity it starts. */
public class LauncherShortcut extends NamedValue {
    /** What the shortcut starts. */
    public static final class Info {
        public final ComponentName component;

        public Info(ComponentName component) {
            this.component = component;
        }
    }

    public final String name;
    public final String id;
    public final Info info;

    public LauncherShortcut(ComponentName component) {
        // A shortcut made from a bare component has a null name and id, but build still works
        // because it reads only info.component.
        this(null, null, new Info(component));
    }

    public LauncherShortcut(String name, String id, Info info) {
        this.name = name;
        this.id = id;
        this.info = info;
    }

    /** The intent that starts the shortcut's activity. */
    public Intent build() {
        // ACTION_MAIN with CATEGORY_LAUNCHER and an explicit component is how a home screen starts
        // an app's entry activity.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(info.component);
    }
}
