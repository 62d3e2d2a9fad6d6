/*
 * Groups the calendar setting's dependencies with helpers for runtime permissions and change
 * notices. DefaultPermissionRequester turns the activity result API into a suspend-style call, and
 * DefaultChangeNotifier passes a change mask out to its listeners.
 */
package app.core

import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.Continuation

/** The calendar events setting: needs the calendar permission before it is turned on. */
class CalendarSettings(
    @JvmField val permissionRequester: Any,
    @JvmField val preferences: SharedPreferences,
    @JvmField val changeNotifier: Any,
)

/**
 * Answers true at once when the app holds a runtime permission; otherwise asks the user for it over
 * [activity], returns the suspend marker and resumes the caller with the user's answer.
 */
class DefaultPermissionRequester(private val activity: ComponentActivity) {
    fun requestPermission(permission: String, cont: Continuation<Any?>): Any? {
        // If the permission is already granted, returns true at once without registering anything
        // or suspending.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true
        // Declared before registering so that the result callback can unregister the very launcher
        // it belongs to.
        lateinit var launcher: ActivityResultLauncher<String>
        // Each request registers under a fresh random key, so overlapping requests never share a
        // callback; with no lifecycle owner, the launcher must be unregistered by hand.
        launcher = activity.activityResultRegistry.register(
            "permission#" + UUID.randomUUID(), ActivityResultContracts.RequestPermission(),
        ) { granted ->
            launcher.unregister()
            // The launcher is unregistered just before this, so the one-shot registry entry is
            // gone when the caller resumes with true or false.
            cont.resume(granted)
        }
        launcher.launch(permission)
        // The caller must treat this marker as suspended and wait for the resume.
        return COROUTINE_SUSPENDED
    }
}

/** Tells the settings' listeners which settings changed, as a bit mask. */
class DefaultChangeNotifier {
    /**
     * Copy-on-write lets a listener be added while a notification loops over a snapshot of the
     * list.
     */
    private val listeners = CopyOnWriteArrayList<(Long) -> Unit>()

    fun addListener(listener: (Long) -> Unit) {
        listeners.add(listener)
    }

    fun notifyChanged(changed: Boolean, mask: Long) {
        // When changed is false nothing is sent; otherwise every listener gets the mask exactly as
        // given.
        if (changed) listeners.forEach { it(mask) }
    }
}

/** Told when a setting has been turned on. */
fun interface EnableCallback {
    fun onEnabled()
}
