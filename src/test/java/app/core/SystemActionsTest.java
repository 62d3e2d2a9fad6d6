/*
 * Exercises ActionDispatcher, ActionDispatcher3 and DialogDispatcher. Each is built from a case
 * number and invoked on a receiver, and each test checks what a case does: the vibration
 * primitives it adds to a WavePattern, how the intro cues change a caption and play haptics, the
 * request it sends to a local HTTP server, the rows its SQL deletes, and the objects it builds.
 * Every test runs under Robolectric on the application context, and the shadow Vibrator records
 * the effects that are played.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import com.sun.net.httpserver.HttpServer;
import dralalio.launcher.R;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Haptics, the intro cues, the pricing request, the feed's SQL and the values the cases build. */
@RunWith(RobolectricTestRunner.class)
public class SystemActionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this Vibrator holds the supported primitives and the played effects for the
     * intro test.
     */
    private final Vibrator vibrator = app.getSystemService(Vibrator.class);

    @Test
    public void thicknessPreviewsAddTheirStrokes() {
        WavePattern thin = new WavePattern();
        // The thin outline case adds one primitive; the two bold cases below add four in total to
        // one shared pattern.
        new ActionDispatcher(4, AnyconsConfig.Outline.Thickness.THIN).invoke(thin);
        WavePattern bold = new WavePattern();
        new ActionDispatcher(6, AnyconsConfig.Material.Thickness.BOLD).invoke(bold);
        new ActionDispatcher(5, AnyconsConfig.OutlineChroma.Thickness.BOLD).invoke(bold);
        assertEquals(Arrays.asList(1), thin.primitives);
        assertEquals(4, bold.primitives.size());
    }

    @Test
    public void hapticPatternsOfActionDispatcher3() {
        // Each row is a case number followed by the primitive ids it must add, in order; the row
        // length minus one is the expected count.
        int[][] expected = {{24, 8}, {25, 3}, {26, 7}, {27, 5, 2}, {28, 3}, {99, 3, 3}};
        for (int[] e : expected) {
            WavePattern wave = new WavePattern();
            new ActionDispatcher3(e[0]).invoke(wave);
            assertEquals(e.length - 1, wave.primitives.size());
            for (int i = 1; i < e.length; i++) {
                assertEquals((Integer) e[i], wave.primitives.get(i - 1));
            }
        }
    }

    @Test
    public void introCuesAnimateTheCaptionAndPlayHaptics() {
        // Only primitives 3 and 8 are reported as supported.
        shadowOf(vibrator).setSupportedPrimitives(Arrays.asList(3, 8));
        ConstraintLayout root = new ConstraintLayout(app);
        TextView caption = new TextView(app);
        root.addView(caption, new ConstraintLayout.LayoutParams(10, 10));
        View hapticView = new View(app);
        AtomicInteger terms = new AtomicInteger();
        HapticsController haptics = new HapticsController(app);
        // The lazy effect comes from case 25 of ActionDispatcher3, whose pattern in the previous
        // test's table is the single primitive 3.
        FlowSource intro = new FlowSource(caption, CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), hapticView, haptics,
                LazyKt.lazy(() -> haptics.effect(1, new ActionDispatcher3(25))), terms::incrementAndGet);
        ActionDispatcher cues = new ActionDispatcher(24, intro);
        cues.invoke("caption_1_in");
        // The first caption cue leaves the caption fully transparent.
        assertEquals(0f, caption.getAlpha(), 0f);
        cues.invoke("caption_2_in");
        assertEquals(app.getString(R.string.introduction_video_caption_new_home_screen), caption.getText().toString());
        // The second cue also re-anchors the caption's bottom to another guideline.
        assertEquals(R.id.guideline_video_bottom_big_phone_2, ((ConstraintLayout.LayoutParams) caption.getLayoutParams()).bottomToTop);
        cues.invoke("haptics_bump");
        assertEquals(8, shadowOf(vibrator).getPrimitiveSegmentsInPrimitiveEffects().get(0).id);
        cues.invoke("haptics_spin");
        assertEquals(3, shadowOf(vibrator).getPrimitiveSegmentsInPrimitiveEffects().get(0).id);
        cues.invoke("haptics_tick");
        // The tick cue uses the view's own haptic feedback rather than the vibrator.
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(hapticView).lastHapticFeedbackPerformed());
        cues.invoke("haptics_appear");
        assertEquals(0.1f, shadowOf(vibrator).getPrimitiveSegmentsInPrimitiveEffects().get(0).scale, 0f);
        cues.invoke("terms_in");
        // The terms cue's callback runs only once the main looper is idled, so the counter is
        // still 0 before this line.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, terms.get());
    }

    @Test
    public void pricingRequestReachesTheEndpointSetting() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        // Port 0 lets the system choose a free port, which is read back to build the endpoint
        // setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            received.set(exchange.getRequestURI().toString());
            byte[] body = "{}".getBytes();
            // The body is known in full, so its exact length goes in the headers.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(RequestSetup.KEY_ENDPOINT, "http://localhost:" + server.getAddress().getPort() + "/api/").commit();
            RequestBuilder builder = new RequestBuilder(app);
            new ActionDispatcher(22, new PricingOverviewRequest("CH", null)).invoke(builder);
            assertEquals("{}", builder.send());
            // The request path is appended to the "/api/" base, and the country becomes a query
            // parameter.
            assertEquals("/api/external-purchases/pricing?country=CH", received.get());
        } finally {
            // Stopped in finally so the server shuts down even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void feedRowsAreDeletedByTheirSql() {
        SupportSQLiteDatabase db = memoryDb(app, "CREATE TABLE Feed (id INTEGER, type INTEGER)");
        // Three rows: case 15 must remove two of them, and case 16 the last.
        db.execSQL("INSERT INTO Feed VALUES (1, 3), (2, 3), (3, 1)");
        new ActionDispatcher3(15).invoke(new Database(db));
        assertEquals(1, count(db));
        new ActionDispatcher3(16).invoke(new Database(db));
        assertEquals(0, count(db));
        SupportSQLiteDatabase history = memoryDb(app, "CREATE TABLE Oc (id INTEGER)");
        history.execSQL("INSERT INTO Oc VALUES (1)");
        new DialogDispatcher(25).invoke(new Database(history));
        try (Cursor c = history.query("SELECT * FROM Oc")) {
            assertEquals(0, c.getCount());
        }
    }

    /**
     * A null name makes the framework helper open an in-memory database. onCreate runs createSql
     * the first time getWritableDatabase opens it, and at version 1 onUpgrade is never reached.
     */
    static SupportSQLiteDatabase memoryDb(Application app, String createSql) {
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(app).name(null)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL(createSql);
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int from, int to) {
                    }
                }).build()).getWritableDatabase();
    }

    private static int count(SupportSQLiteDatabase db) {
        // COUNT(*) yields one row, so moveToFirst must come before getInt; try-with-resources
        // closes the cursor.
        try (Cursor c = db.query("SELECT COUNT(*) FROM Feed")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void valuesThatActionDispatcher3Builds() {
        IconSpec youtube = (IconSpec) new ActionDispatcher3(0).invoke(app);
        // The background of case 0 is a ColorDrawable whose color int is -1, with all bits set.
        assertEquals(-1, ((android.graphics.drawable.ColorDrawable) youtube.background).getColor());
        IconSpec wolfram = (IconSpec) new ActionDispatcher3(2).invoke(app);
        assertEquals(app.getColor(R.color.wolfram_alpha), ((android.graphics.drawable.ColorDrawable) wolfram.background).getColor());
        // Case 5 needs a real activity, so a HomeActivity is set up for it, and only a non-null
        // result is checked.
        assertNotNull(new ActionDispatcher3(5).invoke(org.robolectric.Robolectric.setupActivity(dralalio.launcher.ui.HomeActivity.class)));
        SurveyQuestion question = (SurveyQuestion) new ActionDispatcher3(7).invoke(app);
        assertEquals(6, question.options.size());
        // The second of the six options has no description.
        assertEquals(null, question.options.get(1).description);
        MessageDialog survey = new MessageDialog(app);
        new ActionDispatcher3(8).invoke(survey);
        assertEquals(app.getText(R.string.wi_survey_unwanted_overall_app_use_description), survey.message);
        LauncherShortcut shortcut = new LauncherShortcut("Maps", "m", new LauncherShortcut.Info(
                new android.content.ComponentName("p", "p.Main")));
        // The intent's component is taken from the shortcut's Info.
        assertEquals("p.Main", ((android.content.Intent) new ActionDispatcher3(17).invoke(shortcut)).getComponent().getClassName());
        State state = new State();
        // Case 23 sets the state's shown flag.
        new ActionDispatcher3(23).invoke(state);
        assertTrue(state.shown);
    }
}
