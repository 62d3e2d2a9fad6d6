/*
 * Keeps an in-memory, ordered record of event names and also writes each one to logcat under the
 * tag "Analytics".
 */
package app.core

import android.util.Log

/** The app's usage events: each is logged and kept in order, most recent last. */
class Analytics {
    companion object {
        @JvmField
        val events: MutableList<String> = ArrayList()

        @JvmStatic
        fun logEvent(name: String) {
            synchronized(events) { events.add(name) }
            Log.i("Analytics", name)
        }

        /**
         * Adds a prefix, so the name "settings" is recorded as "dialog_shown_settings".
         */
        @JvmStatic
        fun logDialogShown(name: String) = logEvent("dialog_shown_$name")
    }
}
