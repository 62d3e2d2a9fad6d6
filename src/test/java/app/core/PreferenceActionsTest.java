package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Preferences, tip flags and watchers. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceActionsTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);

    @Test
    public void preferenceWatcherFollowsItsPreference() {
        PreferenceWatcher watcher = new PreferenceWatcher("hide", Arrays.asList("hide"), null,
                () -> prefs.getBoolean("hide", false));
        prefs.registerOnSharedPreferenceChangeListener(watcher);
        assertFalse(watcher.enabled);
        prefs.edit().putBoolean("hide", true).commit();
        assertTrue(watcher.enabled);
        // a key it does not watch leaves it as it is
        prefs.edit().putBoolean("other", false).commit();
        assertTrue(watcher.enabled);
    }
}
