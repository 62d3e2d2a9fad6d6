/*
 * Exercises ActionDispatcher, ActionDispatcher2 and ActionDispatcher3 cases that read or write
 * preferences, tip flags, watchers and entries. Most state objects wrap the shared prefs, so each
 * test invokes a case and then reads the raw keys back. The consent test sets up WorkManager with
 * a synchronous executor and drives the region check through the SIM country. The remaining tests
 * cover entry flag edits and a continuation that runs against a live activity.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import dralalio.launcher.ui.HomeActivity;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import org.robolectric.Robolectric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Preferences, tip flags and watchers. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceActionsTest {
    /**
     * Every state object and Preference in this class reads and writes this one file, named
     * "test".
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);

    @Test
    public void preferenceWatcherFollowsItsPreference() {
        // The watcher tracks only the key "hide" and recomputes enabled from the supplier. It
        // updates right after commit, with no looper idle, once it is registered as a listener.
        PreferenceWatcher watcher = new PreferenceWatcher("hide", Arrays.asList("hide"), null,
                () -> prefs.getBoolean("hide", false));
        prefs.registerOnSharedPreferenceChangeListener(watcher);
        assertFalse(watcher.enabled);
        prefs.edit().putBoolean("hide", true).commit();
        assertTrue(watcher.enabled);
        // a key it does not watch leaves it as it is
        prefs.edit().putBoolean("other", false).commit();
        assertTrue(watcher.enabled);
        // Case 14 returns the watcher's key, and case 13 unwraps the holder to give back the same
        // payload instance.
        assertEquals("hide", new ActionDispatcher3(14).invoke(watcher));
        Payload payload = new Payload();
        assertSame(payload, new ActionDispatcher3(13).invoke(new ValueHolder(payload)));
    }

    @Test
    public void tipFlagsAreStored() {
        // Cases 7, 8 and 17 each return true and store a dismissed or acknowledged flag under one
        // of the three keys asserted below.
        assertEquals(true, new ActionDispatcher(7, new VotingState(prefs)).invoke(null));
        assertEquals(true, new ActionDispatcher(8, new VotingTipState(prefs)).invoke(null));
        assertEquals(true, new ActionDispatcher(17, new SurveyState(prefs)).invoke(null));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", false));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", false));
        TipState tip = new TipState(prefs);
        // The tutorial key is set to true first, so the reset made by case 28 is observable; the
        // case returns true, writes false and clears tip.shown.
        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true).commit();
        assertEquals(true, new ActionDispatcher(28, tip).invoke(null));
        assertFalse(tip.shown);
        assertFalse(prefs.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true));
    }

    @Test
    public void tipDismissalsOfActionDispatcher2() throws Exception {
        // Case 15 stores true in the dismissed preference, hides the tip and reports
        // TipType.USAGE_BREAKER_SURVEY to the close callback.
        Preference dismissed = new Preference(prefs, "survey", false);
        List<Object> closed = new ArrayList<>();
        UsageBreakerSurveyTip survey = new UsageBreakerSurveyTip(dismissed, (type, tip) -> closed.add(type));
        assertEquals(true, new ActionDispatcher2(15, survey).invoke(null));
        assertEquals(true, dismissed.get());
        assertFalse(survey.visible);
        assertEquals(TipType.USAGE_BREAKER_SURVEY, closed.get(0));

        android.app.Application app = RuntimeEnvironment.getApplication();
        // The delegate is cleared before initialize, and the executor is synchronous so that
        // enqueued work is recorded at once; cancelAllWork and pruneWork drop work left by earlier
        // tests so that the final count sees only this test's work.
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder()
                .setExecutor(new androidx.work.impl.utils.SynchronousExecutor()).build());
        androidx.work.WorkManager.getInstance(app).cancelAllWork();
        androidx.work.WorkManager.getInstance(app).pruneWork();
        ConsentPersister persister = new ConsentPersister(new AnalyticsIdSource(
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(app)), app, prefs,
                new RegionConfig(new RegionSource(app)), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                kotlinx.coroutines.Dispatchers.getUnconfined()));
        ConsentStore store = new ConsentStore();
        store.pendingConsent = new AnalyticsConsent();
        TermsMigrationPrompt prompt = new TermsMigrationPrompt(persister, store, new TermsRepository(prefs, 2));
        // With no SIM country, case 7 returns false and leaves regionConsent null. Once the
        // country is "us", it returns true, copies pendingConsent into regionConsent and enqueues
        // exactly one unfinished "GdprConsentSync" unique work.
        assertEquals(false, new ActionDispatcher2(7, prompt).invoke(null));
        assertEquals(null, store.regionConsent);
        shadowOf(app.getSystemService(android.telephony.TelephonyManager.class)).setSimCountryIso("us");
        assertEquals(true, new ActionDispatcher2(7, prompt).invoke(null));
        assertSame(store.pendingConsent, store.regionConsent);
        assertEquals(1, androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("GdprConsentSync").get().stream()
                .filter(w -> !w.getState().isFinished()).count());
    }

    @Test
    public void stateCasesOfActionDispatcher() throws Exception {
        List<Object> seen = new ArrayList<>();
        // Case 12 hands the state itself to the callback and returns true.
        ShowState show = new ShowState(s -> seen.add(s));
        assertEquals(true, new ActionDispatcher(12, show).invoke(null));
        assertSame(show, seen.get(0));
        ErrorState error = new ErrorState();
        new ActionDispatcher(18, error).invoke(null);
        FlagState flag = new FlagState();
        new ActionDispatcher(19, flag).invoke(null);
        assertTrue(error.flag && flag.flag);
        // Case 13 calls the Callable and returns its result.
        assertEquals("v", new ActionDispatcher(13, (Callable<String>) () -> "v").invoke(null));
        List<Object> self = new ArrayList<>();
        // Case 0 renders its argument as text: the captured collection itself becomes "(this
        // Collection)", and any other value its string form, such as 1 becoming "1".
        assertEquals("(this Collection)", new ActionDispatcher(0, self).invoke(self));
        assertEquals("1", new ActionDispatcher(0, self).invoke(1));
        assertEquals(kotlin.Unit.INSTANCE, new ActionDispatcher(9, new SetState(new SetSource(1, 2, 3, 4, 5, 6, 7, 8, 9)))
                .invoke(Collections.singleton("a")));
        boolean[] refreshed = new boolean[1];
        // Case 29 with a count of 2 calls refresh(true).
        new ActionDispatcher(29, new CountState(2)).invoke(new Refreshable() {
            @Override
            public void refresh(boolean visible) {
                refreshed[0] = visible;
            }
        });
        assertTrue(refreshed[0]);
    }

    @Test
    public void entryEditsKeepTheFlagInStepWithEnabled() {
        Map<Object, EntryHolder> host = new HashMap<>();
        // The entry starts with flags 3 and title "old".
        host.put("k", new EntryHolder(new Entry("k", 3, "old")));
        EntryEditor editor = new EntryEditor(host);
        TextView title = new TextView(RuntimeEnvironment.getApplication());
        title.setText("new");
        // Case 21 with enabled false copies the view's text into the title and sets bit 0x1000,
        // giving 3 | 0x1000 = 0x1003. With enabled true, the same case clears that bit again, back
        // to 3.
        new ActionDispatcher(21, new ViewState("k", () -> title, false)).invoke(editor);
        assertEquals(0x1003, host.get("k").entry.flags);
        assertEquals("new", host.get("k").entry.title.toString());
        new ActionDispatcher(21, new ViewState("k", () -> title, true)).invoke(editor);
        assertEquals(3, host.get("k").entry.flags);
        // Case 20 passes the editor to the Invokable and returns its result.
        assertEquals("ok", new ActionDispatcher(20, (Invokable) e -> "ok").invoke(editor));
    }

    @Test
    public void continuationRunsOnALiveActivity() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        List<Object> ran = new ArrayList<>();
        // Given a weak reference to a live activity, the continuation posts its callback, which
        // runs with that activity once the main looper is idled.
        new ActionDispatcher(new ActionContinuation(a -> ran.add(a))).invoke(new WeakReference<>(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, ran.get(0));
    }
}
