package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.util.concurrent.CopyOnWriteArrayList

/** The calendar events setting: needs the calendar permission before it is turned on. */
class CalendarSettings(
    @JvmField val permissionRequester: Any,
    @JvmField val preferences: SharedPreferences,
    @JvmField val changeNotifier: Any,
)

/** Answers whether the app holds a runtime permission. */
class DefaultPermissionRequester(private val context: Context) {
    fun requestPermission(permission: String, cont: ContinuationRef): Any? =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/** Tells the settings' listeners which settings changed, as a bit mask. */
class DefaultChangeNotifier {
    private val listeners = CopyOnWriteArrayList<(Long) -> Unit>()

    fun addListener(listener: (Long) -> Unit) {
        listeners.add(listener)
    }

    fun notifyChanged(changed: Boolean, mask: Long) {
        if (changed) listeners.forEach { it(mask) }
    }
}

/** Told when a setting has been turned on. */
fun interface EnableCallback {
    fun onEnabled()
}
