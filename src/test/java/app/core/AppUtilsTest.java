package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.View;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import java.io.*;
import java.util.*;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The expected results are these: "a.iap.pro.x" is a lifetime Pro license,
     * "a.sub.basic.monthly" is no Pro license, and "a.b.c" has no billing period. shiftCodeUp
     * moves 4 to 5 but takes 5 back to 0. The two body checks disagree on OPTIONS: isBodyMethod
     * says no and allowsRequestBody says yes.
     */
    @Test
    public void productIdsNameLicensesAndPeriods() {
        assertEquals(LicenseType.PRO_LIFETIME, AppUtils.parseProLicense("a.iap.pro.x"));
        assertTrue(AppUtils.isSubscription("a.sub.pro.monthly"));
        assertNull(AppUtils.parseProLicense("a.sub.basic.monthly"));
        assertEquals(BillingPeriod.LIFETIME, AppUtils.parseSubscriptionPeriod("x.iap.pro.lifetime"));
        assertNull(AppUtils.parseSubscriptionPeriod("a.b.c"));
        assertEquals(5, AppUtils.shiftCodeUp(4));
        assertEquals(0, AppUtils.shiftCodeUp(5));
        assertTrue(AppUtils.isBodyMethod("MOVE"));
        assertFalse(AppUtils.isBodyMethod("OPTIONS"));
        assertTrue(AppUtils.allowsRequestBody("OPTIONS"));
        assertFalse(AppUtils.allowsRequestBody("HEAD"));
    }

    /**
     * getKoinApp returns the holder's current container; once that is null, it throws
     * IllegalStateException with the fixed message checked here.
     */
    @Test
    public void containerMustHaveStarted() {
        assertSame(ContainerHolder.current, AppUtils.getKoinApp());
        ContainerHolder.current = null;
        try {
            AppUtils.getKoinApp();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("KoinApplication has not been started", e.getMessage());
        }
    }

    /**
     * A null goes in as LoopingDecider.nullMarker, the same object each time, while a non-null
     * value comes back unchanged.
     */
    @Test
    public void stateHoldsNullAsTheMarker() {
        assertSame(LoopingDecider.nullMarker, AppUtils.wrapNullable(null).getValue());
        assertEquals("x", AppUtils.wrapNullable("x").getValue());
    }

    /**
     * Runs echo through a real shell, so one must exist where the tests run. getShell caches its
     * shell; after status is set to -1, getCachedShell gives null and the next getShell builds a
     * new one.
     */
    @Test
    public void mainShellRunsCommandsAndIsRebuiltWhenDead() throws IOException {
        RootShell shell = AppUtils.getShell();
        assertEquals(Collections.singletonList("hi"), shell.exec("echo hi").out);
        assertSame(shell, AppUtils.getShell());
        shell.status = -1;
        assertNull(AppUtils.getCachedShell());
        assertNotSame(shell, AppUtils.getShell());
    }

    /**
     * A path with a leading slash splits into the root "/" and one File per name after it; a
     * relative path gets an empty root.
     */
    @Test
    public void pathsSplitIntoRootAndSegments() {
        PathParts parts = AppUtils.parsePath(new File("/a/b"));
        assertEquals(new File("/"), parts.root);
        assertEquals(Arrays.asList(new File("a"), new File("b")), parts.segments);
        assertEquals(new File(""), AppUtils.parsePath(new File("a/b")).root);
    }

    /**
     * The second call returns the first instance. Its provider keeps the application passed in,
     * and its memory cache is a lazy value that yields a CacheHolder.
     */
    @Test
    public void sharedInstanceIsMadeOnceWithItsMemoryCache() {
        SharedInstance instance = AppUtils.getInstance(app);
        assertSame(instance, AppUtils.getInstance(app));
        assertSame(app, instance.provider.context);
        assertTrue(instance.memoryCache.getValue() instanceof CacheHolder);
    }

    /**
     * An unset property yields the default, 7 here. The value 3000000 is returned when the last
     * argument is 8 but refused with IllegalStateException when it is 0. A non-numeric value makes
     * getLongProperty throw the same exception. checkNonNegative accepts 0 and puts the name and
     * the value into the message for -1.
     */
    @Test
    public void systemPropertiesAreReadInRange() {
        assertEquals(7, AppUtils.getIntProperty("app.utils.unset", 7, 0));
        System.setProperty("app.utils.p", "3000000");
        assertEquals(3000000, AppUtils.getIntProperty("app.utils.p", 1, 8));
        try {
            AppUtils.getIntProperty("app.utils.p", 1, 0);
            fail();
        } catch (IllegalStateException expected) {
        }
        System.setProperty("app.utils.p", "x");
        try {
            AppUtils.getLongProperty("app.utils.p", 1, 1, 2);
            fail();
        } catch (IllegalStateException expected) {
        }
        AppUtils.checkNonNegative("n", 0);
        try {
            AppUtils.checkNonNegative("n", -1);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("n (-1) must be >= 0", e.getMessage());
        }
    }

    /**
     * A 200 by 100 bitmap drawn at width 50 keeps its 2:1 shape and comes out 50 by 25, while the
     * int-flag overload returns the drawable's own bitmap. A ColorDrawable still comes out 10
     * high, and its bounds read (1, 2, 3, 4) afterwards, so the call leaves the caller's bounds as
     * they were.
     */
    @Test
    public void drawablesBecomeBitmaps() {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        BitmapDrawable drawable = new BitmapDrawable(app.getResources(), bitmap);
        Bitmap scaled = AppUtils.toBitmap(drawable, 50, true);
        assertEquals(50, scaled.getWidth());
        assertEquals(25, scaled.getHeight());
        assertSame(bitmap, AppUtils.toBitmap(drawable, 50, 1));
        ColorDrawable color = new ColorDrawable(0xFF00FF00);
        color.setBounds(1, 2, 3, 4);
        assertEquals(10, AppUtils.toBitmap(color, 10, false).getHeight());
        assertEquals(new Rect(1, 2, 3, 4), color.getBounds());
        assertTrue(AppUtils.tintDrawable(color, 0xFFFF0000) instanceof ColorDrawable);
    }

    /**
     * The expected channels are these: -2 gives capacity 64. -1 with 1 gives a conflated channel
     * of capacity 1 and overflow 2, while -1 with 2 is refused. Capacity 5 with 3 is conflated
     * with overflow 3 when the last argument is 0, and it is a plain channel of capacity 5 when
     * the last argument is 2.
     */
    @Test
    public void channelsFollowCapacityAndOverflow() {
        assertEquals(64, AppUtils.createChannel(-2, 1, 0).capacity);
        ConflatedMessageChannel conflated = (ConflatedMessageChannel) AppUtils.createChannel(-1, 1, 0);
        assertEquals(1, conflated.capacity);
        assertEquals(2, conflated.overflow);
        try {
            AppUtils.createChannel(-1, 2, 0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(3, ((ConflatedMessageChannel) AppUtils.createChannel(5, 3, 0)).overflow);
        MessageChannel buffered = AppUtils.createChannel(5, 3, 2);
        assertFalse(buffered instanceof ConflatedMessageChannel);
        assertEquals(5, buffered.capacity);
    }

    /**
     * A handler stored under ExceptionHandlerKeys.handlerKey receives the failure itself. When
     * that handler throws, the thread's uncaught-exception handler gets a new exception with the
     * fixed message and the original failure suppressed inside it.
     */
    @Test
    public void coroutineFailuresGoToTheHandlerOrTheThread() {
        List<Throwable> handled = new ArrayList<>();
        Function1<Object, Object> handler = e -> handled.add((Throwable) e);
        IOException failure = new IOException("x");
        AppUtils.handleCoroutineException(new ElementContext(Collections.singletonMap(ExceptionHandlerKeys.handlerKey, handler)), failure);
        assertEquals(Collections.singletonList(failure), handled);
        Function1<Object, Object> broken = e -> {
            throw new IllegalStateException("handler");
        };
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> handled.add(e));
        try {
            AppUtils.handleCoroutineException(new ElementContext(Collections.singletonMap(ExceptionHandlerKeys.handlerKey, broken)), failure);
        } finally {
            // Puts the previous thread handler back even if the call throws, so later tests keep
            // their own handler.
            thread.setUncaughtExceptionHandler(previous);
        }
        // Index 1, because entry 0 is the failure that the working handler recorded.
        Throwable wrapped = handled.get(1);
        assertEquals("Exception while trying to handle coroutine exception", wrapped.getMessage());
        assertSame(failure, wrapped.getSuppressed()[0]);
    }

    /**
     * throwOnFailure rethrows the very exception inside an ErrorResult. awaitResult returns the
     * failed result unchanged and posts a toast that appears only after the main looper is idled.
     * awaitWithReceiver wraps a plain value in a ResultBox.
     */
    @Test
    public void failedResultsThrowOrAreReportedOnTheMainThread() {
        IOException failure = new IOException("x");
        try {
            AppUtils.throwOnFailure(new ErrorResult(failure));
            fail();
        } catch (Exception e) {
            assertSame(failure, e);
        }
        ErrorResult result = new ErrorResult(failure);
        Continuation<Object> done = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object o) {
            }
        };
        assertSame(result, AppUtils.awaitResult(result, new FailureHandler(app), "failed", done));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        assertEquals("v", ((ResultBox) AppUtils.awaitWithReceiver("v", new FailureHandler(app), done)).value);
    }

    /**
     * Builds a real in-memory schema. Index i lists b before a, and a column written without DESC
     * reads as ASC. The two-column foreign key gives one entry per column pair in declaration
     * order, so entry 0 comes from x and entry 1 points to b.
     */
    @Test
    public void schemaIsReadThroughPragmas() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE p (id INTEGER PRIMARY KEY, a TEXT, b TEXT)");
        db.execSQL("CREATE INDEX i ON p (b DESC, a)");
        db.execSQL("CREATE TABLE c (x INTEGER, y INTEGER, FOREIGN KEY (x, y) REFERENCES p (a, b))");
        Database database = new Database(new FrameworkSQLiteDatabase(db));
        TableInfo.Index index = AppUtils.readIndexInfo(database, "i", true);
        assertEquals(Arrays.asList("b", "a"), index.columns);
        assertEquals(Arrays.asList("DESC", "ASC"), index.orders);
        List<ForeignKeyEntry> keys = AppUtils.readForeignKeys(database.prepare("PRAGMA foreign_key_list(`c`)"));
        assertEquals(2, keys.size());
        assertEquals("x", keys.get(0).from);
        assertEquals("b", keys.get(1).to);
    }

    /**
     * Here AppUtils serves as a drag callback: the subclass supplies only the required methods,
     * and the inherited drag ranges stay 0 even after a view is captured.
     */
    @Test
    public void dragCallbackDefaultsAllowNoRange() {
        AppUtils callback = new AppUtils() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return true;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left) {
                return left;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
            }

            @Override
            public int clampViewPositionVertical(View child, int top) {
                return top;
            }

            @Override
            public void onViewDragStateChanged(int state) {
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top) {
            }
        };
        View view = new View(app);
        callback.onViewCaptured(view, 0);
        assertEquals(0, callback.getViewHorizontalDragRange(view));
        assertEquals(0, callback.getViewVerticalDragRange());
    }
}
