/*
 * Runs a two-stage terms-migration flow: it refreshes stale cached terms, shows a main dialog
 * comparing the pending terms with their text, and, for GDPR regions, shows a second dialog. The
 * choices a user makes decide whether the pending terms are marked shown, whether the view's
 * required flag changes, and whether consent is persisted.
 */
package app.core

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.delay

class TermsMigrationDialog(
    persisterFactory: ConsentPersisterFactory,
    private val termsRepository: TermsRepository,
    private val settings: AppSettings,
    private val dialogHost: DialogHost,
    private val termsStore: TermsStore,
    private val dialogView: HomePresenter.DialogView
) {
    /**
     * The persister is created once from the same view that later supplies and receives the
     * required flag.
     */
    private val consentPersister: ConsentPersister = persisterFactory.createPersister(dialogView)
    /**
     * The locale is fixed when the object is built, so later changes to the default locale are not
     * picked up.
     */
    private val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
            .withLocale(Locale.getDefault())

    suspend fun checkMigration() {
        // Re-fetch the terms when nothing is cached or the cache is at least 28 days old.
        val cached = termsRepository.cachedTerms()
        // The 28L keeps the math in Long: 28*24*60*60*1000 = 2,419,200,000, which is above Int's
        // maximum of 2,147,483,647.
        if (cached == null || System.currentTimeMillis() - cached.fetchedAt >= 28L * 24 * 60 * 60 * 1000) {
            termsRepository.fetchTerms()
        }
        val gdpr = consentPersister.isGdprRegion()
        val pending = termsStore.pending
        val newText = pending.text

        Analytics.logDialogShown("terms_migration_dialog")

        val mainResult = dialogHost.awaitResult { onResult ->
            TermsMigrationMain(
                old = pending, new = newText,
                dateFormatter = dateFormatter, onResult = onResult
            )
        }
        // UPDATE continues only when its checkbox was ticked.
        val stayOpen = when (mainResult.choice) {
            DialogChoice.APPROVE -> true
            DialogChoice.DECLINE -> false
            DialogChoice.UPDATE -> mainResult.checkboxChecked
        }
        if (!stayOpen) return
        // Outside GDPR regions there is no second dialog, and consent is persisted as true only
        // when the view already reports required.
        if (!gdpr) {
            termsStore.markShown(pending)
            val gdprResult = dialogView.isRequired()
            if (gdprResult)
                consentPersister.persistConsentAsync(true)
            return
        }

        // Read before the second dialog, so the setRequired calls below don't change which persist
        // branch runs.
        val gdprResult = dialogView.isRequired()
        val result = dialogHost.awaitResult { onResult ->
            TermsMigrationGdpr(pending = pending, onResult = onResult)
        }
        when (result.choice) {
            DialogChoice.DECLINE -> {
                termsStore.markShown(pending)
                dialogView.setRequired(true)
                if (gdprResult)
                    consentPersister.persistConsentAsync(true)
                showAfterDelay(2000L)
            }
            // An unticked UPDATE leaves the terms unmarked and persists nothing.
            DialogChoice.UPDATE -> {
                if (result.checkboxChecked) {
                    termsStore.markShown(pending)
                    dialogView.setRequired(false)
                    if (!gdprResult)
                        consentPersister.persistConsentAsync(false)
                }
            }
            DialogChoice.APPROVE -> {
                termsStore.markShown(pending)
                dialogView.setRequired(false)
                if (!gdprResult)
                    consentPersister.persistConsentAsync(false)
            }
        }
    }

    // Shows a short notice and dismisses it once the delay has passed.
    suspend fun showAfterDelay(delayMillis: Long) {
        val handle = dialogHost.showDialog { TermsSavedNotice() }
        // If the coroutine is cancelled during the delay, the dismiss call below does not run.
        delay(delayMillis)
        dialogHost.dismissDialog(handle, true, null, 4)
    }
}
