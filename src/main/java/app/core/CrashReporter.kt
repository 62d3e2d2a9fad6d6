/*
 * Keeps crash-report state in private SharedPreferences. A single, lazily built CrashReporter
 * holds the user id and a CollectionArbiter that reads the collection switch.
 * CrashReportingSettings makes a random user id once, stores it in the settings preferences, and
 * pushes it into the reporter, which saves it again under "user_id". AnalyticsConsentStore saves
 * the consent flag locally and then passes it to a ConsentPersister.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.UUID
import kotlin.coroutines.Continuation

/**
 * The crash reporter of this installation: whether crash reports are collected, and the user id
 * they carry. Kept on the device in the reporter's own preferences.
 */
class CrashReporter private constructor(preferences: SharedPreferences) {
    @JvmField
    val core = Core(CollectionArbiter(preferences))

    /** The id crash reports carry; null until the app sets one. */
    var userId: String? = preferences.getString("user_id", null)
        private set

    private val preferences = preferences

    fun setUserId(id: String?) {
        // Memory changes first, then apply() saves asynchronously; a null id removes the key, so
        // the next start also reads null.
        userId = id
        preferences.edit().putString("user_id", id).apply()
    }

    class Core(@JvmField val collectionArbiter: CollectionArbiter)

    companion object {
        private var instance: CrashReporter? = null

        /**
         * Synchronized, so concurrent first calls build only one reporter; every later call
         * returns the cached one.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): CrashReporter = instance ?: CrashReporter(
            ContainerHolder.current.context.getSharedPreferences("crash_reporter", Context.MODE_PRIVATE)
        ).also { instance = it }
    }
}

/**
 * Decides whether crash reports are collected: the switch the app sets, else on. [collectionTask]
 * completes while collection is on, so that work waiting for it can go ahead.
 */
class CollectionArbiter(@JvmField val preferences: Any) {
    /**
     * Null when the key was never saved, which keeps "unset" apart from a saved false; a
     * preferences argument that is not a SharedPreferences throws ClassCastException during
     * construction.
     */
    @JvmField
    var collectionEnabled: Boolean? =
        (preferences as SharedPreferences).takeIf { it.contains(KEY) }?.getBoolean(KEY, true)

    @JvmField
    val taskLock = Any()

    @JvmField
    var taskResolved = false

    @JvmField
    var collectionTask: Any = TaskCompletion()

    fun isAutomaticCollectionEnabled(): Boolean = collectionEnabled ?: true

    private companion object {
        const val KEY = "firebase_crashlytics_collection_enabled"
    }
}

/** A result that is completed once; readers wait for it. */
class TaskCompletion {
    @Volatile
    var isComplete = false
        private set

    @Volatile
    var result: Any? = null
        private set

    fun complete(value: Any?) {
        // A second call throws IllegalStateException, so the first result stands.
        check(!isComplete) { "Task is already complete" }
        // result is written before the volatile isComplete, so a reader that sees isComplete true
        // also sees the result.
        result = value
        isComplete = true
    }
}

/** Queued on the analytics measurement: switches analytics collection. */
class SetCollectionEnabledTask(private val measurement: FirebaseAnalytics.Measurement, private val enabled: Boolean) : Runnable {
    override fun run() = measurement.setCollectionEnabled(enabled)
}

/** Queued on the analytics measurement: drops the analytics data and the app instance id. */
class ResetDataTask(private val measurement: FirebaseAnalytics.Measurement) : Runnable {
    override fun run() = measurement.resetData()
}

/** Keeps the user's analytics consent and sends it to the analytics server. */
class AnalyticsConsentStore(private val preferences: SharedPreferences, private val persister: ConsentPersister) {
    /**
     * Returns Unit at once without touching the continuation, so a suspending caller never
     * actually suspends.
     */
    fun setEnabled(enabled: Boolean, cont: Continuation<Any?>): Any? {
        preferences.edit().putBoolean("dralalio.launcher.key.ANALYTICS_CONSENT_GIVEN", enabled).apply()
        persister.persistConsentAsync(enabled)
        return Unit
    }
}

/** The analytics and crash report switches of the settings. */
class CrashReportingSettings(
    @JvmField val consentStore: AnalyticsConsentStore,
    @JvmField val analytics: FirebaseAnalytics,
    @JvmField val preferences: SharedPreferences,
) {
    /** Gives the crash reporter this installation's user id, made on first use. */
    fun applyUserId(reporter: CrashReporter) {
        val key = "dralalio.launcher.key.CRASHLYTICS_USER_ID"
        // The first call makes and saves a random UUID; later calls reuse it, so the id stays the
        // same across app starts.
        val id = preferences.getString(key, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(key, it).apply()
        }
        reporter.setUserId(id)
    }
}
