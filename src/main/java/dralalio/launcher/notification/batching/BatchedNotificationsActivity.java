/*
 * Shows batched notifications; its root view is the window's content frame.
 */
package dralalio.launcher.notification.batching;

import android.view.ViewGroup;
import app.core.BaseActivity;

/** The screen of batched notifications. */
public class BatchedNotificationsActivity extends BaseActivity {
    public static int stableFlags;

    @Override
    public ViewGroup getRootView() {
        // android.R.id.content is the frame that setContentView fills, so it exists whatever
        // layout is set.
        return findViewById(android.R.id.content);
    }
}
