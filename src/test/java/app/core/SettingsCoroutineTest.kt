/*
 * Drives SettingsCoroutine through several settings flows on a Robolectric activity, with each
 * flow chosen by the constructor's arguments. start invokes the suspending lambda directly with a
 * continuation that captures the final result, so a test can tell a flow that finished at once
 * from one that suspended on a dialog or a permission request. click answers the latest
 * AlertDialog and then idles the main looper, so that work posted by the click has run before the
 * next assertion. prefs, notifier and its notified list are shared by the calendar and
 * icon-assistant tests within one test instance.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.SynchronousExecutor
import com.google.firebase.analytics.FirebaseAnalytics
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
class SettingsCoroutineTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = activity.getSharedPreferences("test", Context.MODE_PRIVATE)
    /**
     * Every value the notifier reports, in order, as appended by the listener added on the next
     * line.
     */
    private val notified = ArrayList<Long>()
    private val notifier = DefaultChangeNotifier().apply { addListener { notified.add(it) } }
    /**
     * Counts how many times the calendar enable callback has run.
     */
    private var calendarEnabled = 0

    /** Starts the lambda as the app's launch would; returns what it gave at once and, later, its final result. */
    private fun start(lambda: SettingsCoroutine): Array<Any?> {
        val out = arrayOfNulls<Any?>(2)
        // out[0] is COROUTINE_SUSPENDED when the lambda suspended, otherwise its immediate result.
        // out[1] stays null until the continuation is resumed, and getOrThrow rethrows a failed
        // result there instead of storing it.
        out[0] = lambda.invoke(null, Continuation<Any?>(EmptyCoroutineContext) { out[1] = it.getOrThrow() })
        return out
    }

    private fun click(button: Int) {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Runs whatever the click posted to the main looper, so its effects are visible to the
        // assertions that follow.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun selectionAsksFirstAndHoldsAtMostFive() {
        val controller = SelectionController("selecting", { _, _ -> }, SelectionDialogs(activity))
        val item = ShortcutItem(1, null, 0)
        // Selecting asks first, so the call suspends until the dialog is answered.
        assertEquals(COROUTINE_SUSPENDED, start(SettingsCoroutine(true, controller, item, null, 0))[0])
        click(AlertDialog.BUTTON_POSITIVE)
        assertEquals(listOf(item), controller.selectedItems.toList())
        assertEquals("selecting", controller.currentState)

        // Brings the selection to five items, the first plus four more, which is the limit checked
        // below.
        repeat(4) { controller.selectedItems.add(ShortcutItem(10L + it, null, 0)) }
        start(SettingsCoroutine(true, controller, ShortcutItem(20, null, 0), null, 0))
        click(AlertDialog.BUTTON_POSITIVE)
        // The sixth item is refused: the count stays at five and the limit message appears as a
        // toast.
        assertEquals(5, controller.selectedItems.size)
        assertEquals(activity.getString(dralalio.launcher.R.string.selection_limit), ShadowToast.getTextOfLatestToast())

        controller.selectedItems.retainAll(listOf(item))
        // Deselecting needs no dialog and completes at once; it empties the selection and clears
        // currentState.
        start(SettingsCoroutine(false, controller, item, null, 0))
        assertTrue(controller.selectedItems.isEmpty())
        assertNull(controller.currentState)
    }

    @Test
    fun iconsOfEachKindLoadShaped() {
        val env = DefaultIconEnvironment(DefaultIconShaper(activity, 48))
        // No package by this name is installed, yet the app icon must still come out at the
        // shaper's size.
        val app = AppItem(1, env, ComponentName("com.missing", "com.missing.Main"), 1, null, 0)
        val layered = LayeredIconDrawable(arrayOf<Drawable>(ColorDrawable(0xFF00FF00.toInt())))
        // The custom item's loader always returns the single-layer drawable built above.
        val custom = CustomIconItem(2, env, { _, _ -> layered }, IconShapeSpec(1))
        val results = listOf(
            start(SettingsCoroutine(app, activity, true, null, 1))[0],
            start(SettingsCoroutine(custom, activity, true, null, 6))[0],
            start(SettingsCoroutine(ShortcutItem(3, env, android.R.drawable.sym_def_app_icon), activity, true, null, 7))[0],
            start(SettingsCoroutine(FolderItem(4, env, FolderItem.DEFAULT_COLOR), activity, true, null, 8))[0],
        )
        // Whatever the item kind, the result is a bitmap shaped to the 48-pixel size given to
        // DefaultIconShaper.
        for (icon in results) assertEquals(48, (icon as BitmapDrawable).bitmap.width)
        // With the flag false, nothing is loaded and null comes back directly rather than
        // COROUTINE_SUSPENDED.
        assertNull(start(SettingsCoroutine(app, activity, false, null, 1))[0])
    }

    /** Starts turning the calendar setting on, with permissions asked for over [host]. */
    private fun turnCalendarOn(host: ComponentActivity): Array<Any?> {
        val settings = CalendarSettings(DefaultPermissionRequester(host), prefs, notifier)
        return start(SettingsCoroutine(settings, false, EnableCallback { calendarEnabled++ }, null, 2))
    }

    /**
     * Turns the calendar setting on over a fresh activity without the permission and answers the one
     * request it makes with [result]; returns the coroutine's final result.
     */
    private fun turnCalendarOnAnswering(result: Int): Any? {
        // A new activity for each call, so lastRequestedPermission can only be this call's
        // request.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val out = turnCalendarOn(host)
        assertEquals(COROUTINE_SUSPENDED, out[0])
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CALENDAR), request.requestedPermissions.toList())
        // The grant goes to the application before the result is delivered, so later permission
        // checks see it too, including the second turn-on in the granted test.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(host.application).grantPermissions(Manifest.permission.READ_CALENDAR)
        // Delivering the result resumes the suspended flow, and its final value lands in out[1].
        host.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.READ_CALENDAR), intArrayOf(result))
        return out[1]
    }

    @Test
    fun calendarStaysOffWhenThePermissionIsDenied() {
        turnCalendarOnAnswering(PackageManager.PERMISSION_DENIED)
        assertEquals(0, calendarEnabled)
        // Denied: the callback never ran and the enabled key was never written.
        assertFalse(prefs.contains("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED"))
    }

    @Test
    fun calendarTurnsOnWhenThePermissionIsGranted() {
        assertEquals(Unit, turnCalendarOnAnswering(PackageManager.PERMISSION_GRANTED))
        assertEquals(1, calendarEnabled)
        assertTrue(prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false))
        // The setting turning on produced exactly one notification, with the value 1.
        assertEquals(listOf(1L), notified)

        // With the permission held, the setting turns on at once without a request.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The application already holds the permission granted above, so this flow needs no
        // request and returns Unit without suspending.
        assertEquals(Unit, turnCalendarOn(host)[0])
        assertEquals(2, calendarEnabled)
        assertNull(shadowOf(host).lastRequestedPermission)
    }

    @Test
    fun batchUpdateRanksStoredItemsThenReloads() {
        // Room rejects main-thread queries unless this is set, and Robolectric runs the test on
        // the main thread.
        val database = Room.inMemoryDatabaseBuilder(activity, Database::class.java).allowMainThreadQueries().build()
        val db = database.openHelper.writableDatabase
        for (id in 1..2) {
            // Raw inserts of two App rows, with ids 1 and 2 and ranks equal to their ids, filling
            // every listed column.
            db.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code, install_date,"
                + " added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage, rank)"
                + " VALUES ($id, 'p$id', 'c', 0, 0, x'00', 0, 1, 0, 0, 0, 'a', 'a', 0, 0, 0, $id)")
        }
        val repository = ItemRepository(database, DefaultTaskRunner(database))
        val component = ComponentName("p", "c")
        // Items with ids 2, 9 and 1, in that order; no stored row has id 9.
        val items = listOf(AppItem(2, null, component, 0, null, 0), AppItem(9, null, component, 0, null, 0), AppItem(1, null, component, 0, null, 0))
        start(SettingsCoroutine(repository, false, items, null, 3))
        // After the update, the reloaded ids follow the order of the items passed in, and 9, which
        // has no row, is absent.
        assertEquals(listOf(2L, 1L), repository.appIds)
        database.close()
    }

    @Test
    fun crashAndAnalyticsSwitchesFollowTheFlag() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null) // a fresh WorkManager for this test's application
        // A synchronous executor makes any WorkManager work run on the calling thread before the
        // assertions.
        WorkManager.initialize(activity, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val analytics = FirebaseAnalytics.getInstance(activity)
        // Unconfined starts the persister's coroutines on the calling thread, so they run up to
        // their first suspension before the next line.
        val persister = ConsentPersisterFactory(activity, CoroutineScope(Dispatchers.Unconfined))
            .createPersister(HomePresenter(Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java).get()).dialogView)
        val settings = CrashReportingSettings(AnalyticsConsentStore(prefs, persister), analytics, prefs)
        // Captured so that the test can later show that disabling resets the analytics instance
        // id.
        val id = analytics.appInstanceId
        start(SettingsCoroutine(settings, true, null))
        val userId = prefs.getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null)
        assertEquals(userId, CrashReporter.getInstance().userId)
        assertTrue(CrashReporter.getInstance().core.collectionArbiter.isAutomaticCollectionEnabled())

        start(SettingsCoroutine(settings, false, null))
        assertFalse(analytics.measurement.isCollectionEnabled)
        assertNotEquals(id, analytics.appInstanceId)
        assertFalse(prefs.contains("dralalio.launcher.key.CRASHLYTICS_USER_ID"))
        val arbiter = CrashReporter.getInstance().core.collectionArbiter
        assertFalse(arbiter.isAutomaticCollectionEnabled())
        // The disabled state is also stored in the arbiter's own preferences; reading with a true
        // default means a missing key would fail this check.
        assertFalse((arbiter.preferences as android.content.SharedPreferences).getBoolean("firebase_crashlytics_collection_enabled", true))
        // The true default likewise makes a missing consent key fail rather than pass.
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ANALYTICS_CONSENT_GIVEN", true))
    }

    @Test
    fun iconAssistantAsksPermissionThenAppliesItsMode() {
        val assistant = IconAssistant(notifier, prefs, FeaturePermissions(activity, prefs), DefaultIconSettings(prefs))
        // Enabling asks for permission through a dialog and suspends until it is answered.
        assertEquals(COROUTINE_SUSPENDED, start(SettingsCoroutine(true, assistant, IconScope.ALL_APPS, null, 5))[0])
        click(AlertDialog.BUTTON_POSITIVE)
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false))
        assertTrue(prefs.contains("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE"))
        assertEquals("IA_AUTO_RESTORE", prefs.getString("dralalio.launcher.key.ICON_ASSISTANT_MODE", null))

        start(SettingsCoroutine(false, assistant, IconScope.ALL_APPS, null, 5))
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true))
        assertFalse(prefs.contains("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE"))
        // One notification per toggle, and both carry the same value.
        assertEquals(listOf(32768L, 32768L), notified)
    }
}
