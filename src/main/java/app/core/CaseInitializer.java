/*
 * Bundles thirty small parameterless bodies into one Function0: invoke switches on caseIndex and
 * runs that index's body against captured, cast to whatever type the body needs. Indexes 0 through
 * 28 each have their own branch, and every other index falls to the parser branch. Each body
 * either builds and returns an object or performs a side effect and returns Unit. The objects it
 * builds include system services, a Paint, a launch Intent, search engines, a database helper and
 * a memory cache. Because the cast is made inside each branch, a captured value of the wrong type
 * for its index fails with ClassCastException.
 */
package app.core;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;
import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.StatsHolder;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import android.database.DatabaseErrorHandler;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class CaseInitializer implements Function0<Object> {
    /**
     * Set once at construction and never changed; it alone decides which branch invoke runs, so
     * one instance always does the same work.
     */
    public final int caseIndex;
    /**
     * The runtime type this must have depends on caseIndex, e.g. index 1 needs a Paint.Style and
     * index 18 a Bundle; the reference is stored as passed, not copied.
     */
    public final Object captured;

    public CaseInitializer(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // No branch falls through: every case ends in a return or a throw.
        switch (caseIndex) {
            case 0:
                ContextHolder holder = (ContextHolder) captured;
                // ContextCompat returns null when the service cannot be found, so the explicit
                // check turns that into an IllegalArgumentException instead of a null result.
                Object svc = ContextCompat.getSystemService(holder.context, AlarmManager.class);
                if (svc == null) throw new IllegalArgumentException("Required value was null.");
                return (AlarmManager) svc;
            case 1:
                Paint.Style style = (Paint.Style) captured;
                Paint paint = new Paint();
                // Anti-aliasing and round caps are fixed; only the style varies with captured.
                paint.setAntiAlias(true);
                paint.setStyle(style);
                paint.setStrokeCap(Paint.Cap.ROUND);
                return paint;
            case 2:
                return (BoxedValue) ((ValueBox) captured).value;
            case 3:
                return (Drawable) captured;
            case 4:
                ConfigHolder configH = (ConfigHolder) captured;
                String str = ((ConfigSource) configH.source).readString();
                Object parsed = null;
                if (str != null) {
                    Json.Default parsedComp = Json.Default;
                    try {
                        // Only a SerializationException is swallowed, leaving parsed null, and a
                        // null string also leaves it null. So the result is true only when a
                        // stored string decodes into ParsedSetting; malformed text yields false.
                        parsed = parsedComp.decodeFromString(ParsedSetting.Companion.serializer(), str);
                    } catch (SerializationException e) {
                    }
                }
                return parsed instanceof ParsedSetting;
            case 5:
                LauncherShortcut shortcut = (LauncherShortcut) captured;
                // Throws NullPointerException here if captured is null, before any Intent is
                // built.
                shortcut.getClass();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(shortcut.info.component);
                // NEW_TASK allows starting it from a non-activity context; RESET_TASK_IF_NEEDED
                // lets an existing task of the target be reset the way a launcher start would.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                return intent;
            case 6:
                Object[] arr = (Object[]) captured;
                return new ArrayLambda(1, arr);
            case 7:
                BaseActivity baseAct = (BaseActivity) captured;
                Object imSvc = baseAct.getSystemService(Context.INPUT_METHOD_SERVICE);
                return (InputMethodManager) imSvc;
            case 8:
                BatchedNotificationsActivity notifAct = (BatchedNotificationsActivity) captured;
                // Skipping finish when the activity is already finishing avoids a second finish
                // request during teardown.
                if (!notifAct.isFinishing()) notifAct.finish();
                return Unit.INSTANCE;
            case 9:
                return SettingsReader.copy((SettingsReader) captured);
            case 10:
                SharedPreferences prefs = (SharedPreferences) captured;
                // Stores false under this key, overwriting any earlier value.
                PrefsWriter.putBoolean(prefs, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", false);
                return Unit.INSTANCE;
            case 11:
                return Collections.singletonList((SingletonHolder) captured);
            case 12:
                // The name ":memory:" is SQLite's name for an in-memory database.
                return ((DatabaseFactory) captured).create(":memory:");
            case 13:
                DailyWeatherDataPoint weather = (DailyWeatherDataPoint) captured;
                DailyTemperatures temps = weather.temperatures;
                // Builds a new DailyTemperatures with each of the six readings converted, rather
                // than changing the point's own temperatures object.
                return new DailyTemperatures(
                        TemperatureConverter.convert(temps.morning),
                        TemperatureConverter.convert(temps.day),
                        TemperatureConverter.convert(temps.evening),
                        TemperatureConverter.convert(temps.night),
                        TemperatureConverter.convert(temps.min),
                        TemperatureConverter.convert(temps.max));
            case 14:
                SearchEngineFactory factory = ((SearchEngineHolder) captured).factory;
                // Each engine gets a short query prefix, a label resource, a URL template whose %s
                // receives the query, the app component to open instead, and a dispatcher indexed
                // 0 to 4.
                SearchEngine ytEngine = factory.create("yt", R.string.deep_search_youtube,
                        "https://www.youtube.com/results?search_query=%s",
                        new ComponentName("com.google.android.youtube",
                                "com.google.android.youtube.app.honeycomb.Shell$HomeActivity"),
                        new ActionDispatcher3(0));
                SearchEngine tEngine = factory.create("t", R.string.deep_search_google_translate,
                        "https://translate.google.com/?source=osdd#auto|auto|%s",
                        new ComponentName("com.google.android.apps.translate",
                                "com.google.android.apps.translate.TranslateActivity"),
                        new ActionDispatcher3(1));
                SearchEngine wEngine = factory.create("w", R.string.deep_search_wolfram_alpha,
                        "https://www.wolframalpha.com/input?i=%s",
                        new ComponentName("com.wolfram.android.alpha",
                                "com.wolfram.android.alphalibrary.activity.SplashScreenActivity"),
                        new ActionDispatcher3(2));
                SearchEngine kbEngine = factory.create("kb", R.string.deep_search_niagara_help,
                        "https://help.app.example/search?query=%s",
                        new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity"),
                        new ActionDispatcher3(3));
                SearchEngine iEngine = factory.create("i", R.string.deep_search_niagara_issues,
                        "https://feedback.app.example/?b=YOUR_BOARD_ID&q=%s",
                        new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity"),
                        new ActionDispatcher3(4));
                List engines = CollectionsKt.listOf(new SearchEngine[]{ytEngine, tEngine, wEngine, kbEngine, iEngine});
                // The returned order comes from the SearchEngineRank comparator, not from the
                // listing order above.
                return CollectionsKt.sortedWith(engines, new SearchEngineRank(12));
            case 15:
                ProFeatureHolder proH = (ProFeatureHolder) captured;
                return DialogFactory.create(proH.context, R.string.pro_feature_discovered, null, 0, 0, null,
                        0, R.drawable.ic_ip_act_niagara_pro, null, null, true, FeatureArea.SEARCH,
                        0L, new DialogAction(3, proH), 2494);
            case 16:
                BitmapHolder bmpH = (BitmapHolder) captured;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] pngBytes;
                try {
                    Bitmap scaled = AppUtils.toBitmap(bmpH.drawable, 0, 3);
                    // Any failure while converting or compressing closes the stream through
                    // closeFinally with the original exception, then rethrows it unchanged.
                    scaled.compress(Bitmap.CompressFormat.PNG, 0, baos);
                    pngBytes = baos.toByteArray();
                } catch (Throwable e) {
                    CloseHelper.closeFinally(baos, e);
                    throw e;
                }
                try {
                    // Closing happens only after the bytes are copied out; an IOException here
                    // escapes unchecked through rethrow.
                    baos.close();
                } catch (IOException e) {
                    throw rethrow(e);
                }
                return pngBytes;
            case 17:
                FolderHolder folderH = (FolderHolder) captured;
                CoroutineLauncher.launch(folderH.folder, null, 0,
                        new IndexedSuspendBlock(folderH, null, 1), 3);
                return Unit.INSTANCE;
            case 18:
                return BundleParser.parse((Bundle) captured);
            case 19:
                FlowSource flowSrc = (FlowSource) captured;
                DataStream flow = flowSrc.createFlow();
                ActionDispatcher3 dispatcher = new ActionDispatcher3(25);
                return ((DataStreamImpl) flow).collect(1, dispatcher);
            case 20:
                SensorHolder sensorH = (SensorHolder) captured;
                boolean hasHingeSensor = false;
                // With the build flag off, no SensorManager is queried and the result is false.
                if (BuildFlags.SENSOR_ENABLED) {
                    Object smSvc = ContextCompat.getSystemService(sensorH.context, SensorManager.class);
                    if (smSvc == null) throw new IllegalArgumentException("Required value was null.");
                    // 36 is Sensor.TYPE_HINGE_ANGLE
                    if (((SensorManager) smSvc).getDefaultSensor(Sensor.TYPE_HINGE_ANGLE) != null) hasHingeSensor = true;
                }
                return hasHingeSensor;
            case 21:
                DatabaseConfig dbConfig = (DatabaseConfig) captured;
                DatabaseErrorHandler errHandler = dbConfig.errorHandler;
                String dbName = dbConfig.name;
                SQLiteOpenHelper helper;
                // The plain name is kept on releases before M, for a null (in-memory) name, or
                // when noBackup is off; only otherwise is the file placed in the no-backup
                // directory by absolute path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || dbName == null || !dbConfig.noBackup) {
                    helper = new DatabaseHelper(dbConfig.context, dbConfig.name,
                            new VersionProvider(20), errHandler, dbConfig.callback);
                } else {
                    File backupDir = new File(dbConfig.context.getNoBackupFilesDir(), dbName);
                    helper = new DatabaseHelper(dbConfig.context, backupDir.getAbsolutePath(),
                            new VersionProvider(20), errHandler, dbConfig.callback);
                }
                // Applied after construction to whichever helper was chosen, so both paths honour
                // walEnabled.
                helper.setWriteAheadLoggingEnabled(dbConfig.walEnabled);
                return helper;
            case 22:
                HomeActivity homeAct = (HomeActivity) captured;
                return new HomePresenter(homeAct);
            case 23:
                WriterHolder writerH = (WriterHolder) captured;
                try {
                    // An IOException is passed to handleError with codes 2 and 2 and is not
                    // rethrown, so invoke still returns Unit.
                    writerH.writer.write(2, 0, false);
                } catch (IOException e) {
                    writerH.handleError(2, 2, e);
                }
                return Unit.INSTANCE;
            case 24:
                ContextProvider ctxProvider = (ContextProvider) captured;
                Context ctx = (Context) ctxProvider.context;
                // The cache share of the heap is 20 percent, or 15 percent on low-RAM devices. Any
                // exception while asking, including one from a missing ActivityManager, keeps 0.2.
                double ratio = 0.2;
                try {
                    ActivityManager am = ContextCompat.getSystemService(ctx, ActivityManager.class);
                    if (am.isLowRamDevice()) ratio = 0.15;
                } catch (Exception e) {
                }
                // Both ratios the code can set lie inside the range, so this check only guards the
                // bounds.
                if (!(0.0 <= ratio && ratio <= 1.0)) {
                    throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                }
                MemoryPolicy policy = new MemoryPolicy(11, (byte) 0);
                // The heap class is in megabytes and stays 256 unless the ActivityManager answers;
                // the large-heap flag in ApplicationInfo selects the large memory class instead.
                int heapClass = 256;
                try {
                    ActivityManager am2 = ContextCompat.getSystemService(ctx, ActivityManager.class);
                    heapClass = (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                            ? am2.getLargeMemoryClass()
                            : am2.getMemoryClass();
                } catch (Exception e) {
                }
                // E.g. 0.2 of 256 MB: 0.2 * 268435456 = 53687091.2, truncated by the cast to
                // 53687091 bytes.
                long maxMem = (long) (ratio * (heapClass * 1048576L));
                MemoryCache memCache = new MemoryCache(maxMem, policy);
                return new CacheHolder(memCache, policy);
            case 25:
                ConnectivityContext connCtx = (ConnectivityContext) captured;
                Object svc2 = connCtx.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                return (ConnectivityManager) svc2;
            case 26:
                StatsHolder statsH = (StatsHolder) captured;
                PreferenceStore store = statsH.store;
                KSerializer serializer = (KSerializer) KeyEventRevenueMap.Companion.serializer();
                // Three outcomes reach unwrapResult: null when nothing is stored, the decoded map,
                // or an ErrorResult wrapping a SerializationException. Other exceptions propagate
                // from invoke.
                String jsonStr = store.getString("key_event_revenue_values");
                Object result;
                if (jsonStr == null) {
                    Result.Companion compResult = SerializerResultHelper.Companion;
                    // These getClass calls only dereference the companion and have no other
                    // effect.
                    compResult.getClass();
                    result = null;
                } else {
                    try {
                        Result.Companion deserialComp = SerializerResultHelper.Companion;
                        Object value = store.json.decodeFromString(serializer, jsonStr);
                        deserialComp.getClass();
                        result = value;
                    } catch (SerializationException e) {
                        Result.Companion errComp = SerializerResultHelper.Companion;
                        errComp.getClass();
                        result = new ErrorResult(e);
                    }
                }
                return (KeyEventRevenueMap) AppUtils.unwrapResult(result);
            case 27:
                LazyHolder lazyH = (LazyHolder) captured;
                Object lazy = lazyH.holder.lazy.getValue();
                return (LazyResult) lazy;
            case 28:
                ParseState state = (ParseState) captured;
                return "Unexpected end of input: yet to parse " + state.describe();
            default:
                // Reached for any index other than 0 to 28, including negative ones.
                ParserHolder parserH = (ParserHolder) captured;
                ParseResult parseResult = (ParseResult) parserH.parse();
                return new ParseOutcome(parseResult);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception is thrown as is. The
        // RuntimeException return type exists only so callers can write throw rethrow(e); the
        // method never returns.
        throw (T) thrown;
    }
}
