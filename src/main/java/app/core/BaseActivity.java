package app.core;

import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;

/** The launcher's base activity: each screen names its root view; dismiss() closes it. */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract ViewGroup getRootView();

    public void dismiss() {
        finish();
    }

    // Theme sharing (issue 7): the share intent, the start of the chooser, the error screens, the store listing.
    public android.content.Intent createShareIntent(java.io.File file, String message) {
        return ThemeShareScreens.shareIntent(this, file, message);
    }

    public void start(android.content.Intent intent) {
        startActivity(intent);
    }

    public void onSharingThemeError(ShareErrorInfo info) {
        ThemeShareScreens.showError(this, info);
    }

    public void toGooglePlay() {
        ThemeShareScreens.openStoreListing(this);
    }
}
