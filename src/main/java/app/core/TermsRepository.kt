/*
 * Caches the terms version and fetch time in SharedPreferences. fetchTerms stamps the current
 * version with the current time and saves both, cachedTerms reads them back, and getAcceptedTerms
 * reads the accepted flag.
 */
package app.core

import android.content.SharedPreferences

/** The terms of use: the version last fetched, when it was fetched, and whether the user accepted them. */
class TermsRepository(private val prefs: SharedPreferences, private val currentVersion: Int) {
    class Terms(@JvmField val version: Int, @JvmField val fetchedAt: Long)

    fun cachedTerms(): Terms? =
        if (prefs.contains(KEY_FETCHED_AT)) Terms(prefs.getInt(KEY_VERSION, 0), prefs.getLong(KEY_FETCHED_AT, 0L)) else null

    fun fetchTerms(): Terms {
        val terms = Terms(currentVersion, System.currentTimeMillis())
        // apply() writes to disk in the background but updates the in-memory prefs at once, so
        // cachedTerms sees the new values immediately.
        prefs.edit().putInt(KEY_VERSION, terms.version).putLong(KEY_FETCHED_AT, terms.fetchedAt).apply()
        return terms
    }

    /**
     * Reads false until the accepted key has been stored.
     */
    fun getAcceptedTerms(): Boolean = prefs.getBoolean(KEY_ACCEPTED, false)

    companion object {
        const val KEY_VERSION = "dralalio.launcher.key.TERMS_VERSION"
        const val KEY_FETCHED_AT = "dralalio.launcher.key.TERMS_FETCHED_AT"
        const val KEY_ACCEPTED = "dralalio.launcher.key.TERMS_ACCEPTED"
    }
}
