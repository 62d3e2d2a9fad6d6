/*
 * Posts the consent fields from the input data as JSON to the consent server, all on the IO
 * dispatcher. It returns the server's recorded answer as output data. Network errors and non-200
 * replies ask WorkManager to retry, while a reply that is not the expected JSON fails the work for
 * good.
 */
package dralalio.launcher.analytics.consent

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends the user's analytics consent to the consent server, whose address is the setting
 * [KEY_SERVER_URL] (by default R.string.consent_server_url), and hands on what the server recorded.
 */
class GdprConsentSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Missing inputs default to a GDPR user with no consent. A missing analytics id is null,
        // and org.json's put then drops the key instead of sending null.
        val request = JSONObject()
            .put("google_analytics_id", inputData.getString("param_google_analytics_id"))
            .put("is_gdpr_user", inputData.getBoolean("param_is_gdpr_user", true))
            .put("consent_given", inputData.getBoolean("param_consent_given", false))
        try {
            // getString and getBoolean throw JSONException when the reply lacks a field, which
            // leads to the failure branch below.
            val recorded = JSONObject(post(serverUrl(), request.toString()))
            Result.success(
                workDataOf(
                    "out_google_analytics_id" to recorded.getString("google_analytics_id"),
                    "out_consent_given" to recorded.getBoolean("consent_given"),
                )
            )
        } catch (e: IOException) {
            Result.retry()
        } catch (e: org.json.JSONException) {
            Result.failure()
        }
    }

    private fun serverUrl(): String {
        // packageName plus "_preferences" is the name of the default SharedPreferences file, so a
        // URL stored there under KEY_SERVER_URL overrides the bundled string.
        val preferences = applicationContext.getSharedPreferences(applicationContext.packageName + "_preferences", Context.MODE_PRIVATE)
        return preferences.getString(KEY_SERVER_URL, null) ?: applicationContext.getString(R.string.consent_server_url)
    }

    private fun post(url: String, body: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
            // Any status other than 200, even another 2xx code, becomes an IOException and
            // therefore a retry.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP " + connection.responseCode)
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // disconnect runs after a success or any failure, so the connection is always
            // released.
            connection.disconnect()
        }
    }

    companion object {
        const val KEY_SERVER_URL = "dralalio.launcher.key.CONSENT_SERVER_URL"
    }
}
