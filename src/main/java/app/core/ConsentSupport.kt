/*
 * Gathers what a consent persister is built from: an analytics id fetch, a Boolean preference
 * delegate, error logging, and region detection with two country sets. RegionSource reads the SIM
 * or network country, and RegionConfig pairs that source with the country sets.
 * ConsentPersisterFactory wires these, the default preferences file and a coroutine scope into a
 * ConsentPersister.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The analytics id of this installation, which the consent is recorded under. */
class AnalyticsIdSource(private val analytics: FirebaseAnalytics) {
    /**
     * runCatching turns any exception from the lookup into a failed Result instead of throwing.
     */
    suspend fun fetchAnalyticsId(): Result<String> = runCatching { analytics.appInstanceId }
}

/** A Boolean kept in these preferences under [key]. */
fun SharedPreferences.booleanPreference(key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> =
    object : ReadWriteProperty<Any?, Boolean> {
        // The value is read afresh on every access, so writes to the key made elsewhere are seen.
        // The default applies when the key is absent.
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = getBoolean(key, default)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            edit().putBoolean(key, value).apply()
        }
    }

/** Reports an error that the app goes on after. */
fun report(error: Throwable) {
    // Logged under the tag Launcher, with the stack trace. Nothing is rethrown.
    Log.e("Launcher", error.message, error)
}

/** A country, by its ISO 3166 code in capitals. */
data class CountryCode(val code: String)

/** Where the device is: its country code, or null when unknown. */
class Region(val code: String?)

/** Tells the device's country from its SIM, else its network. */
class RegionSource(private val context: Context) {
    fun currentRegion(): Region? {
        // With no telephony service, the region is unknown.
        val telephony = context.getSystemService(TelephonyManager::class.java) ?: return null
        // An empty or null SIM country falls back to the network country.
        val code = telephony.simCountryIso?.takeIf { it.isNotEmpty() } ?: telephony.networkCountryIso
        // If both are empty the result is null. Otherwise the code is upper-cased, so "de" becomes
        // Region("DE").
        return code?.takeIf { it.isNotEmpty() }?.let { Region(it.uppercase()) }
    }
}

/** The countries where the consent rules of the GDPR apply. */
class RegionConfig(@JvmField val source: RegionSource) {
    /**
     * The sets are built once, with the companion. CountryCode is a data class, so set membership
     * compares the code text.
     */
    companion object {
        /** The member states of the European Union. */
        val allowedCountries: Set<CountryCode> = listOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
        ).map(::CountryCode).toSet()

        /** The other countries that apply the same rules: the rest of the EEA, the UK and Switzerland. */
        val blockedCountries: Set<CountryCode> = listOf("IS", "LI", "NO", "GB", "CH").map(::CountryCode).toSet()
    }
}

/** What the consent server recorded. */
data class ConsentSyncResult(val googleAnalyticsId: String?, val consentGiven: Boolean)

/** Makes the consent persister the terms dialogs send the user's choice through. */
class ConsentPersisterFactory(private val context: Context, private val scope: CoroutineScope) {
    /**
     * Builds a new persister on every call. The file name packageName plus "_preferences" is the
     * one the default shared preferences use.
     */
    fun createPersister(dialogView: HomePresenter.DialogView): ConsentPersister = ConsentPersister(
        AnalyticsIdSource(FirebaseAnalytics.getInstance(context)),
        context,
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE),
        RegionConfig(RegionSource(context)),
        scope,
    )
}
