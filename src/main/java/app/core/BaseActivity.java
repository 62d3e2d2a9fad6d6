package app.core;

import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import dralalio.launcher.theming.ThemeProvider;

/** The launcher's base activity: each screen names its root view; dismiss() closes it. */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract ViewGroup getRootView();

    public void dismiss() {
        finish();
    }

    /** Set once the theme editor has applied a wallpaper from this activity. */
    public boolean wallpaperChanged;

    /** The kind of item an "add" gesture creates here; none unless a screen names one. */
    public ItemType getAddItemType() {
        return null;
    }

    public Object getThemeProvider() {
        return new ThemeProvider(this);
    }
}
