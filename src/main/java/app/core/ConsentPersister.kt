/*
 * Records the user's analytics consent choice on a server by enqueuing one-time background work
 * and then waiting for it to finish. persistConsent reads the analytics id, decides whether the
 * user counts as a GDPR user and passes both, with the choice, to the worker as input data. It
 * then suspends until the work reaches a finished state. After success it checks the worker
 * output, and only a grant for the id that is still current sets a stored flag marking the server
 * as notified. persistConsentAsync runs the same path in the given scope without waiting.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import dralalio.launcher.analytics.consent.GdprConsentSyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class ConsentPersister(
    private val dispatcher: AnalyticsIdSource,
    context: Context,
    prefs: SharedPreferences,
    private val regionInfo: RegionConfig,
    private val scope: CoroutineScope,
) {

    /**
     * Stored in the given preferences under this key. It stays true only after a confirmed grant
     * for the current analytics id.
     */
    private var serverNotifiedAboutGdprConsentGranted by prefs.booleanPreference("dralalio.launcher.key.ANALYTICS_SERVER_NOTIFIED_ABOUT_GDPR_CONSENT_GRANTED", false)

    private val workManager: WorkManager = WorkManager.getInstance(context)

    suspend fun persistConsent(consentGiven: Boolean) {
        ErrorReporter.logger.reset()
        ErrorReporter.logger.log("Attempting to persist consent ($consentGiven)")

        // Cleared before any early return, so a failed, denied or unconfirmed attempt leaves the
        // flag false.
        serverNotifiedAboutGdprConsentGranted = false

        val googleAnalyticsId: String =
            dispatcher.fetchAnalyticsId().getOrElse { error ->
                error as Exception
                report(IllegalStateException("Google analytics id not available while trying to persist consent"))
                // Without an id, no work is enqueued and the flag stays false.
                return
            }

        val isGdprUser: Boolean = isGdprRegion()

        val constraints: Constraints =
            androidx.work.Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val inputData: Data = workDataOf(
            "param_google_analytics_id" to googleAnalyticsId,
            "param_is_gdpr_user" to isGdprUser,
            "param_consent_given" to consentGiven,
        )

        val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(GdprConsentSyncWorker::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .setInitialDelay(10, TimeUnit.SECONDS)
            .build()

        // Under APPEND_OR_REPLACE, this request runs after unfinished work with the same name, or
        // replaces that chain if it failed or was cancelled.
        workManager.beginUniqueWork("GdprConsentSync", ExistingWorkPolicy.APPEND_OR_REPLACE, listOf(request))
            .enqueue()

        val workInfoLiveData: Flow<WorkInfo?> = workManager.getWorkInfoByIdFlow(request.id)
        // Suspends until an emission has a finished state. Because of the 10 second delay and the
        // network constraint, this can take a long time.
        val workInfo: WorkInfo? = workInfoLiveData.first { info -> info?.state?.isFinished == true }

        when (workInfo?.state) {
            WorkInfo.State.SUCCEEDED -> Unit // Continue
            WorkInfo.State.FAILED,
            WorkInfo.State.CANCELLED,
                -> {
                report(IllegalStateException("Persist consent work has failed"))
                return
            }
            else -> return
        }

        val outputData: Data = workInfo.outputData
        // Throws IllegalArgumentException when either output key is missing or has the wrong type,
        // so the call ends with an exception rather than a return.
        require(
            outputData != Data.EMPTY &&
                outputData.hasKeyWithValueOfType("out_google_analytics_id", String::class.java) &&
                outputData.hasKeyWithValueOfType("out_consent_given", Boolean::class.javaObjectType)
        )

        val outputGoogleAnalyticsId: String? = outputData.getString("out_google_analytics_id")
        val outputConsentGiven: Boolean = outputData.getBoolean("out_consent_given", false)
        val output = ConsentSyncResult(outputGoogleAnalyticsId, outputConsentGiven)

        ErrorReporter.logger.reset()
        ErrorReporter.logger.log("Worker succeeded ($output)")

        // A denial needs no notified flag.
        if (!outputConsentGiven) return

        val currentGoogleAnalyticsId: String = dispatcher.fetchAnalyticsId().getOrElse { error ->
            error as Exception
            return
        }

        // The id is fetched again because it may have changed while the work waited. If so, the
        // grant was recorded for an older id and the flag stays false.
        if (output.googleAnalyticsId == currentGoogleAnalyticsId) {
            ErrorReporter.logger.reset()
            ErrorReporter.logger.log("Consent grant was recorded to server")
            serverNotifiedAboutGdprConsentGranted = true
        }
    }

    fun persistConsentAsync(consentGiven: Boolean) {
        scope.launch {
            persistConsent(consentGiven)
        }
    }

    /**
     * Codes on either the allowed or the blocked list count as GDPR, and a null region or code
     * does too. Only a code on neither list gives false.
     */
    fun isGdprRegion(): Boolean {
        val region: Region? = regionInfo.source.currentRegion()
        val countryCode: String? = region?.code

        return when {
            // Without location info the user is treated as a GDPR user.
            countryCode == null -> true

            CountryCode(countryCode) in RegionConfig.allowedCountries ||
                CountryCode(countryCode) in RegionConfig.blockedCountries
            -> {
                true
            }

            else -> false
        }
    }
}
