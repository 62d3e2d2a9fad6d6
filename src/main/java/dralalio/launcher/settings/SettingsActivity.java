/*
 * The settings screen; getRootView returns the content frame that setContentView fills.
 */
package dralalio.launcher.settings;

import android.view.ViewGroup;
import app.core.BaseActivity;

/** The settings screen. */
public class SettingsActivity extends BaseActivity {
    @Override
    public ViewGroup getRootView() {
        return findViewById(android.R.id.content);
    }
}
