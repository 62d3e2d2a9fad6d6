/*
 * LaunchTaskContinuation holds one body per label and runs it when invoked with a receiver. These
 * tests call it directly for each label with a chosen receiver and check the returned value or the
 * effect on an activity. The labels cover marker and state predicates, returning the receiver or
 * Unit, reading shared preferences, building an adaptive launcher icon, and finishing any activity
 * other than HomeActivity. The last test starts it as a real coroutine. Because the body never
 * suspends, it completes through the completion continuation exactly once.
 */
package app.core;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTaskContinuationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Object run(int label, Object receiver) {
        // The continuation argument is null, so the body runs straight through and its value is
        // returned.
        return new LaunchTaskContinuation(2, label, null).invoke(receiver, null);
    }

    @Test
    public void predicatesReadTheirReceiver() {
        assertEquals(true, run(0, EmptyMarker.INSTANCE));
        assertEquals(false, run(0, new CancellableMarker(1)));
        // Label 2 is true only for LaunchItem(1); any other id or a null receiver gives false.
        assertEquals(true, run(2, new LaunchItem(1)));
        assertEquals(false, run(2, new LaunchItem(2)));
        assertEquals(false, run(2, null));
        assertEquals(false, run(7, StartState.START));
        assertEquals(true, run(7, StartState.STARTED));
        Payload payload = new Payload();
        assertSame(payload, run(4, payload));
        assertSame(Unit.INSTANCE, run(5, "s"));
        // Label 6 reads SharedPreferences from the Application receiver.
        assertTrue(run(6, app) instanceof SharedPreferences);
    }

    @Test
    public void launcherIconIsTheOceanBackgroundAndForeground() {
        IconSpec icon = (IconSpec) run(3, app);
        // Label 3 builds an adaptive icon whose background is a ColorDrawable of the app's ocean
        // colour resource, plus a foreground.
        assertEquals(ContextCompat.getColor(app, R.color.niagara_ocean), ((ColorDrawable) icon.background).getColor());
        assertTrue(icon.adaptive);
        assertTrue(icon.foreground != null);
    }

    @Test
    public void dismissalsKeepOnlyHomeActivity() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Label 1 finishes its activity, but HomeActivity is spared, and labels 8 and 9 leave it
        // running as well.
        assertSame(Unit.INSTANCE, run(1, home));
        assertFalse(home.isFinishing());
        run(8, home);
        run(9, home);
        assertFalse(home.isFinishing());
        run(1, settings);
        assertTrue(settings.isFinishing());
        SettingsActivity other = Robolectric.setupActivity(SettingsActivity.class);
        // Label 9 finishes a SettingsActivity just as label 1 does.
        run(9, other);
        assertTrue(other.isFinishing());
    }

    @Test
    public void startedAsACoroutineItResumesWithItsResult() {
        List<Object> results = new ArrayList<>();
        Payload payload = new Payload();
        ContinuationKt.startCoroutine(new LaunchTaskContinuation(2, 4, null), payload, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        });
        // The body never suspends, so resumeWith runs once before startCoroutine returns, with the
        // payload itself as the result.
        assertEquals(1, results.size());
        assertSame(payload, results.get(0));
    }
}
