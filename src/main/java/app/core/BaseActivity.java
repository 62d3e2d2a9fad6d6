/*
 * Passes theme-sharing actions on to ThemeShareScreens and gives screens defaults for add gestures
 * and for the theme provider.
 */
package app.core;

import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import dralalio.launcher.theming.ThemeProvider;

/** The launcher's base activity: each screen names its root view; dismiss() closes it. */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract ViewGroup getRootView();

    public void dismiss() {
        // Ends the activity through finish, so a result set beforehand is delivered to the caller.
        finish();
    }

    // Theme sharing: the share intent, the start of the chooser, the error screens, the store listing.
    public android.content.Intent createShareIntent(java.io.File file, String message) {
        return ThemeShareScreens.shareIntent(this, file, message);
    }

    public void start(android.content.Intent intent) {
        // A plain startActivity with no options, unlike ActivityLauncher's reveal animation.
        startActivity(intent);
    }

    public void onSharingThemeError(ShareErrorInfo info) {
        ThemeShareScreens.showError(this, info);
    }

    public void toGooglePlay() {
        ThemeShareScreens.openStoreListing(this);
    }

    /** Set once the theme editor has applied a wallpaper from this activity. */
    public boolean wallpaperChanged;

    /** The kind of item an "add" gesture creates here; none unless a screen names one. */
    public ItemType getAddItemType() {
        return null;
    }

    public Object getThemeProvider() {
        // Makes a new ThemeProvider bound to this activity on every call; a caller that needs a
        // single instance must keep it.
        return new ThemeProvider(this);
    }
}
