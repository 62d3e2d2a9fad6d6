/*
 * Exercises the terms and GDPR consent flow under Robolectric. It starts HomeActivity, runs
 * TermsMigrationDialog directly, checks the region rule and runs the consent sync worker against a
 * ConsentServer. Dialogs are answered by clicking the latest AlertDialog and idling the main
 * looper. Enqueued syncs are read back from a WorkManager rebuilt for each test instance, and
 * stored state lives in the activity's default shared preferences file.
 */
package app.core

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import androidx.work.impl.utils.SynchronousExecutor
import dralalio.launcher.analytics.consent.ConsentServer
import dralalio.launcher.R
import dralalio.launcher.analytics.consent.GdprConsentSyncWorker
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.LocalDate
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * Unconfined runs a launched coroutine on the calling thread up to its first suspension, so
     * the first dialog of checkMigration is showing before any click.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * This HomeActivity is only built, never set up, so its onCreate does not run; only the
     * presenter's dialog view is used.
     */
    private val view: HomePresenter.DialogView = HomePresenter(Robolectric.buildActivity(HomeActivity::class.java).get()).dialogView

    init {
        androidx.work.impl.WorkManagerImpl.setDelegate(null) // a fresh WorkManager for this test's application
        // The synchronous executor runs enqueued work right away, so syncs() sees it without
        // waiting.
        WorkManager.initialize(activity, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Clears work left over from earlier tests, so syncs() counts only this test's requests.
        WorkManager.getInstance(activity).cancelAllWork()
        WorkManager.getInstance(activity).pruneWork()
    }

    private fun syncs(): List<WorkInfo> = 
        WorkManager.getInstance(activity).getWorkInfosForUniqueWork("GdprConsentSync").get().filter { !it.state.isFinished }

    private fun click(button: Int) {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Idling runs what the click posted, including showing any next dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeScreenShowsTheTermsUntilTheyAreApproved() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val declined = ShadowAlertDialog.getLatestDialog()
        // With no shown version stored, the first start shows the terms migration dialog.
        assertEquals(activity.getString(R.string.terms_migration_title), shadowOf(declined as AlertDialog).title)
        click(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(prefs.contains(TermsStore.KEY_SHOWN_VERSION))

        // Still pending: the next start asks again; approving the terms and the consent marks them shown.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // A new dialog object here means the declined start stored nothing. With no SIM country,
        // the region counts as GDPR, so approving the terms leads on to the consent dialog.
        assertNotSame(declined, ShadowAlertDialog.getLatestDialog())
        click(AlertDialog.BUTTON_POSITIVE)
        assertEquals(activity.getString(R.string.terms_gdpr_title), shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).title)
        click(AlertDialog.BUTTON_POSITIVE)
        assertEquals(activity.resources.getInteger(R.integer.terms_version), prefs.getInt(TermsStore.KEY_SHOWN_VERSION, 0))
        // Approving both stores the terms_version resource value and enqueues one consent sync.
        assertEquals(1, syncs().size)

        val approved = ShadowAlertDialog.getLatestDialog()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The third start opens no dialog, since the stored version now equals the pending one and
        // checkTerms returns early.
        assertSame(approved, ShadowAlertDialog.getLatestDialog())
    }

    /** Runs the terms check and answers each dialog it shows with the given button. */
    private fun checkMigration(repository: TermsRepository, vararg buttons: Int) {
        // The pending terms have version 2, which the assertions expect to be stored once they are
        // approved.
        val dialog = TermsMigrationDialog(ConsentPersisterFactory(activity, scope), repository, AppSettings(prefs),
            DialogHost(activity), TermsStore(prefs, Terms(2, "New terms", LocalDate.of(2027, 1, 1))), view)
        scope.launch { dialog.checkMigration() }
        for (button in buttons) click(button)
    }

    @Test
    fun gdprApprovalStoresTheChoiceAndSendsIt() {
        // The L keeps the product a Long: 29 × 24 × 60 × 60 × 1000 = 2,505,600,000 ms exceeds
        // Int.MAX_VALUE, so Int arithmetic would overflow.
        val monthAgo = System.currentTimeMillis() - 29L * 24 * 60 * 60 * 1000
        prefs.edit().putLong(TermsRepository.KEY_FETCHED_AT, monthAgo).apply()
        checkMigration(TermsRepository(prefs, 2), AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE)
        // A later fetch time shows that the check refreshed the terms repository.
        assertTrue(prefs.getLong(TermsRepository.KEY_FETCHED_AT, 0) > monthAgo)
        assertEquals(2, prefs.getInt(TermsStore.KEY_SHOWN_VERSION, 0))
        assertFalse(view.isRequired)
        assertEquals(WorkInfo.State.ENQUEUED, syncs().single().state)
    }

    @Test
    fun gdprDeclineKeepsConsentRequiredAndShowsTheNotice() {
        view.isRequired = true
        checkMigration(TermsRepository(prefs, 2), AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE)
        // Declining consent still stores the shown version and enqueues a sync, keeps isRequired
        // set, and leaves a dialog showing.
        assertEquals(2, prefs.getInt(TermsStore.KEY_SHOWN_VERSION, 0))
        assertTrue(view.isRequired)
        assertEquals(1, syncs().size)
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing)
    }

    @Test
    fun decliningTheTermsStoresNothing() {
        checkMigration(TermsRepository(prefs, 2), AlertDialog.BUTTON_NEGATIVE)
        assertFalse(prefs.contains(TermsStore.KEY_SHOWN_VERSION))
        assertTrue(syncs().isEmpty())
    }

    @Test
    fun gdprRegionIsTheEeaUkSwitzerlandOrUnknown() {
        val persister = ConsentPersisterFactory(activity, scope).createPersister(view)
        val telephony = shadowOf(activity.getSystemService(TelephonyManager::class.java))
        // With no SIM country set, the region counts as GDPR; "us" is outside, while "de" and "ch"
        // are inside.
        assertTrue(persister.isGdprRegion())
        telephony.setSimCountryIso("us")
        assertFalse(persister.isGdprRegion())
        telephony.setSimCountryIso("de")
        assertTrue(persister.isGdprRegion())
        telephony.setSimCountryIso("ch")
        assertTrue(persister.isGdprRegion())
    }

    @Test
    fun syncWorkerSendsTheConsentToTheServer() {
        // use closes the server when the block ends; its URL goes into the preference key that the
        // worker reads.
        ConsentServer(0).use { server ->
            prefs.edit().putString(GdprConsentSyncWorker.KEY_SERVER_URL, server.url()).apply()
            val input = workDataOf("param_google_analytics_id" to "id-1", "param_is_gdpr_user" to true, "param_consent_given" to true)
            val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                SynchronousExecutor(), Dispatchers.Default, WorkManagerTaskExecutor(SynchronousExecutor()),
                androidx.work.DelegatingWorkerFactory(), { _, _, _ -> SettableFuture.create<Void>() },
                { _, _, _ -> SettableFuture.create<Void>() })
            // doWork suspends, so runBlocking waits for it. The result echoes the analytics id and
            // the consent as output data, and the server records the consent under that id.
            val result = runBlocking { GdprConsentSyncWorker(activity, params).doWork() }
            assertEquals(ListenableWorker.Result.success(workDataOf("out_google_analytics_id" to "id-1", "out_consent_given" to true)), result)
            assertEquals(true, server.consents["id-1"])
        }
    }
}
