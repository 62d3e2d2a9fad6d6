/*
 * Checks that Robolectric runs the app as LauncherApplication and that HomeActivity starts without
 * finishing and has a root view with id root_view.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import dralalio.launcher.LauncherApplication;
import dralalio.launcher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsUnderTheApplicationWithItsRootView() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(LauncherApplication.class, app.getClass());
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // A finishing activity would show that startup gave up straight after being created.
        assertFalse(activity.isFinishing());
        assertEquals(R.id.root_view, activity.getRootView().getId());
    }
}
