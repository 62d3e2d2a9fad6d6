/*
 * Drives CaseInitializer, which picks a task by its index and runs it on the captured object when
 * invoke is called. Each test builds the object a case needs and checks what invoke returns or
 * changes. The cases cover system services, pass-through values, config parsing, launcher intents,
 * settings, databases, weather units, search engines, dialogs, bitmaps, coroutine tasks, sensors,
 * stream writes, caches, stats and lazy values.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.*;
import android.database.sqlite.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import dralalio.launcher.R;
import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.StatsHolder;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;
import java.io.*;
import java.util.*;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.SerializationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CaseInitializerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a new CaseInitializer on every call and returns the result of invoke untouched.
     */
    private Object run(int index, Object captured) {
        return new CaseInitializer(index, captured).invoke();
    }

    /**
     * Cases 0, 7 and 25 return system services looked up through the context that their captured
     * object holds; case 7 is given a set-up HomeActivity.
     */
    @Test
    public void servicesComeFromTheContext() {
        assertTrue(run(0, new ContextHolder(app)) instanceof AlarmManager);
        assertTrue(run(7, Robolectric.setupActivity(HomeActivity.class)) instanceof InputMethodManager);
        assertTrue(run(25, new ConnectivityContext(app)) instanceof ConnectivityManager);
    }

    /**
     * Case 1 builds an anti-aliased Paint with round caps in the given style. Cases 2 and 3 return
     * the boxed value and the drawable itself. Case 6 turns an array into an Iterable in order,
     * case 11 a holder into a one-element list, and case 18 a Bundle into a Map. Case 28 gives the
     * end-of-input message naming the text left to parse, and case 99 parses "[1]".
     */
    @Test
    public void plainValuesPassThrough() {
        Paint paint = (Paint) run(1, Paint.Style.STROKE);
        assertEquals(Paint.Style.STROKE, paint.getStyle());
        assertEquals(Paint.Cap.ROUND, paint.getStrokeCap());
        assertTrue(paint.isAntiAlias());
        ValueBox box = new ValueBox();
        box.value = new BoxedValue();
        assertSame(box.value, run(2, box));
        ColorDrawable drawable = new ColorDrawable();
        assertSame(drawable, run(3, drawable));
        List<Object> seen = new ArrayList<>();
        for (Object o : (Iterable<?>) run(6, new Object[]{"a", "b"})) seen.add(o);
        assertEquals(Arrays.asList("a", "b"), seen);
        SingletonHolder holder = new SingletonHolder(null, null);
        assertEquals(Collections.singletonList(holder), run(11, holder));
        Bundle bundle = new Bundle();
        bundle.putInt("n", 3);
        assertEquals(3, ((Map<?, ?>) run(18, bundle)).get("n"));
        assertEquals("Unexpected end of input: yet to parse '}'", run(28, new ParseState("}")));
        ParseOutcome outcome = (ParseOutcome) run(99, new ParserHolder("[1]"));
        assertEquals("[1]", ((ParseResult) outcome.result).value.toString());
    }

    /**
     * Case 4 is true for "{}" and false for an array or a missing value.
     */
    @Test
    public void configIsTrueOnlyForAParsableSetting() {
        assertEquals(true, run(4, new ConfigHolder(new ConfigSource("{}"))));
        assertEquals(false, run(4, new ConfigHolder(new ConfigSource("[1]"))));
        assertEquals(false, run(4, new ConfigHolder(new ConfigSource(null))));
    }

    /**
     * Case 5 builds a MAIN launcher intent aimed at the shortcut's component, carrying exactly the
     * NEW_TASK and RESET_TASK_IF_NEEDED flags.
     */
    @Test
    public void shortcutIntentLaunchesItsComponent() {
        ComponentName component = new ComponentName("p", "p.A");
        Intent intent = (Intent) run(5, new LauncherShortcut("n", "i", new LauncherShortcut.Info(component)));
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(component, intent.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, intent.getFlags());
    }

    /**
     * Case 8 finishes the activity and returns Unit.
     */
    @Test
    public void batchedNotificationsFinish() {
        BatchedNotificationsActivity activity = Robolectric.setupActivity(BatchedNotificationsActivity.class);
        assertSame(Unit.INSTANCE, run(8, activity));
        assertTrue(activity.isFinishing());
    }

    /**
     * copy keeps its own map, so clearing the source still leaves 1 in the copy. Case 10 stores
     * false under the tip key: a read with default true returns false, which a removed key would
     * not.
     */
    @Test
    public void settingsAreCopiedAndWritten() {
        SettingsReader reader = new SettingsReader(new java.util.HashMap<>(Collections.singletonMap("k", (Object) 1)));
        SettingsReader copy = (SettingsReader) SettingsReader.copy(reader);
        reader.values.clear();
        assertEquals(1, copy.values.get("k"));
        SharedPreferences prefs = app.getSharedPreferences("t", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", true).commit();
        run(10, prefs);
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", true));
    }

    /**
     * Case 12 opens an in-memory database and creates no file named ":memory:".
     */
    @Test
    public void databasesOpenInMemoryAndInTheNoBackupFolder() {
        SQLiteDatabase memory = (SQLiteDatabase) run(12, new DatabaseFactory());
        memory.execSQL("CREATE TABLE t (x INTEGER)");
        assertTrue(memory.isOpen());
        assertFalse(new File(":memory:").exists());
        List<String> created = new ArrayList<>();
        DbCallback callback = new DbCallback() {
            @Override
            public void onCreate(SQLiteDatabase db) {
                created.add(db.getPath());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Case 21 builds an open helper. With both flags true, the file lands in the no-backup
        // directory, onCreate runs once on the first open, the version is 20 and write-ahead
        // logging is on. With both flags false, the file goes to the usual database path.
        SQLiteOpenHelper helper = (SQLiteOpenHelper) run(21, new DatabaseConfig(app, "t.db", true, db -> { }, callback, true));
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(new File(app.getNoBackupFilesDir(), "t.db").getAbsolutePath(), db.getPath());
        assertEquals(Collections.singletonList(db.getPath()), created);
        assertEquals(20, db.getVersion());
        assertTrue(db.isWriteAheadLoggingEnabled());
        SQLiteOpenHelper plain = (SQLiteOpenHelper) run(21, new DatabaseConfig(app, "u.db", false, db2 -> { }, callback, false));
        assertEquals(app.getDatabasePath("u.db").getAbsolutePath(), plain.getWritableDatabase().getPath());
    }

    /**
     * Case 13 subtracts 273.15 from each Kelvin value: 273.15 gives 0, 283.15 gives 10 and 300
     * gives 26.85.
     */
    @Test
    public void temperaturesTurnFromKelvinToCelsius() {
        DailyTemperatures t = (DailyTemperatures) run(13, new DailyWeatherDataPoint(new DailyTemperatures(273.15, 283.15, 0, 0, 0, 300)));
        assertEquals(0, t.morning, 1e-9);
        assertEquals(10, t.day, 1e-9);
        assertEquals(26.85, t.max, 1e-9);
    }

    /**
     * Case 14 returns the engines sorted by key. For the last one, the query "a b" is
     * percent-encoded into the results URL as a%20b, and its icon function yields an IconSpec.
     */
    @Test
    public void searchEnginesAreSortedAndOpenTheirPages() {
        @SuppressWarnings("unchecked")
        List<SearchEngine> engines = (List<SearchEngine>) run(14, new SearchEngineHolder(new SearchEngineFactory()));
        List<String> keys = new ArrayList<>();
        for (SearchEngine e : engines) keys.add(e.key);
        assertEquals(Arrays.asList("i", "kb", "t", "w", "yt"), keys);
        SearchEngine youtube = engines.get(4);
        Intent web = youtube.intent(app, "a b");
        assertEquals("https://www.youtube.com/results?search_query=a%20b", web.getDataString());
        assertTrue(youtube.icon.invoke(app) instanceof IconSpec);
    }

    /**
     * Case 15 builds the Pro prompt with its title and icon; running its positive action starts
     * SettingsActivity, which the shadow application records.
     */
    @Test
    public void proPromptOpensTheSettings() {
        MessageDialog dialog = (MessageDialog) run(15, new ProFeatureHolder(app));
        assertEquals("Pro feature discovered", dialog.title.toString());
        assertEquals(R.drawable.ic_ip_act_niagara_pro, dialog.iconRes);
        ((DialogAction) dialog.positiveAction).invoke(dialog);
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Case 16 compresses the drawable's bitmap as PNG; only the first four signature bytes are
     * compared.
     */
    @Test
    public void drawableBecomesPng() {
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        byte[] png = (byte[]) run(16, new BitmapHolder(new BitmapDrawable(app.getResources(), bitmap)));
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    /**
     * The unconfined scope runs the folder task at once on this thread, so the list is filled
     * before the assertion. Case 19 returns Unit and leaves 3 in the pattern's primitives.
     */
    @Test
    public void folderTaskRunsInTheFolderScope() {
        List<String> ran = new ArrayList<>();
        run(17, new FolderHolder(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), () -> ran.add("task")));
        assertEquals(Collections.singletonList("task"), ran);
        FlowSource source = new FlowSource(null, null, null, null, null, null);
        WavePattern pattern = new WavePattern();
        source.values.add(pattern);
        assertSame(Unit.INSTANCE, run(19, source));
        assertEquals(Collections.singletonList(3), pattern.primitives);
    }

    /**
     * Case 20 reports false until a sensor of type 36 is registered with the shadow sensor
     * manager.
     */
    @Test
    public void hingeSensorIsFound() {
        assertEquals(false, run(20, new SensorHolder(app)));
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(36));
        assertEquals(true, run(20, new SensorHolder(app)));
    }

    /**
     * Case 23 writes exactly nine bytes. When the stream throws, the case still returns Unit and
     * keeps the IOException in the holder's failure field instead of rethrowing it.
     */
    @Test
    public void pingIsWrittenAndAFailureClosesTheConnection() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WriterHolder holder = new WriterHolder(out);
        run(23, holder);
        assertArrayEquals(new byte[]{0, 0, 0, 2, 0, 0, 0, 0, 0}, out.toByteArray());
        IOException broken = new IOException("broken");
        WriterHolder failing = new WriterHolder(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw broken;
            }
        });
        assertSame(Unit.INSTANCE, run(23, failing));
        assertSame(broken, failing.failure);
    }

    /**
     * Case 24 sizes the cache at a fifth of the memory class in bytes. A memory class of 16 MB
     * gives 0.2 × 16 × 1,048,576 = 3,355,443 after truncation.
     */
    @Test
    public void memoryCacheTakesAFifthOfTheHeapClass() {
        CacheHolder cache = (CacheHolder) run(24, new ContextProvider(app, 4));
        int memoryClass = ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        assertEquals((long) (0.2 * memoryClass * 1048576L), cache.cache.maxSize);
    }

    /**
     * Case 26 reads key_event_revenue_values. No value gives null, a values object gives the
     * matching map, and malformed JSON throws SerializationException rather than returning null.
     */
    @Test
    public void revenueMapIsReadFromTheStatsStore() {
        StatsHolder stats = new StatsHolder(new PreferenceStore(app));
        assertNull(run(26, stats));
        stats.store.prefs.edit().putString("key_event_revenue_values", "{\"values\":{\"open\":1.5}}").commit();
        assertEquals(new KeyEventRevenueMap(Collections.singletonMap("open", 1.5)), run(26, stats));
        stats.store.prefs.edit().putString("key_event_revenue_values", "{").commit();
        try {
            run(26, stats);
            throw new AssertionError();
        } catch (SerializationException expected) {
        }
    }

    /**
     * Case 27 returns the lazy's value, so the factory runs on the first call only and both calls
     * get the same object.
     */
    @Test
    public void lazyValueIsMadeOnce() {
        LazyResult result = new LazyResult(1, null, null);
        int[] made = {0};
        LazyHolder holder = new LazyHolder(LazyKt.lazy(() -> {
            made[0]++;
            return result;
        }));
        assertSame(result, run(27, holder));
        assertSame(result, run(27, holder));
        assertEquals(1, made[0]);
    }
}
