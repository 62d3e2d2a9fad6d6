/*
 * Tracks selected items and shows the prompts around selecting them. SelectionController keeps the
 * selected set and a current state, redraws items through a binder and reports the state to a
 * listener. SelectionDialogs asks the user to confirm through LauncherUtils.ask, which suspends
 * until a dialog button or a cancel resumes it. HostAction shows the toast for the selection
 * limit. LauncherUtils casts its host to a Context, so callers must pass a Context.
 */
package app.core

import android.content.Context
import android.widget.Toast
import dralalio.launcher.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.Continuation

/**
 * A multiple selection of items: [binder] redraws an item as selected or not, and the controller
 * is in [activeState] while anything is selected.
 */
class SelectionController(
    @JvmField val activeState: Any?,
    @JvmField val binder: (SelectableItem?, Boolean) -> Unit,
    @JvmField val dialogs: SelectionDialogs,
) {
    /**
     * A LinkedHashSet, so each item is held at most once and the order of selection is kept.
     */
    @JvmField
    val selectedItems: MutableCollection<SelectableItem?> = LinkedHashSet()

    /**
     * Starts as null; refresh hands whatever is stored here to the listener.
     */
    @JvmField
    var currentState: Any? = null

    /** Told the current state after each change. */
    @JvmField
    var onStateChanged: ((Any?) -> Unit)? = null

    fun updateItem(item: SelectableItem?, binder: (SelectableItem?, Boolean) -> Unit) {
        // Set membership decides the flag, so the binder passed in (not the field) draws the item
        // as selected exactly when the set holds it.
        binder(item, item in selectedItems)
    }

    fun refresh() {
        // Does nothing while no listener is set.
        onStateChanged?.invoke(currentState)
    }
}

/** The answer of a confirmation dialog. */
enum class DialogResult { POSITIVE, NEGATIVE }

/** The dialogs of the selection, shown over [host]. */
class SelectionDialogs(@JvmField val host: Context) {
    /** Asks whether to select the item; resumes with the [DialogResult]. */
    fun confirm(item: SelectableItem?, cont: Continuation<Any?>): Any? =
        LauncherUtils.ask(host, host.getText(R.string.selection_confirm), cont) { agreed ->
            if (agreed) DialogResult.POSITIVE else DialogResult.NEGATIVE
        }
}

/** A message the host shows: 17 tells that no more items can be selected. */
class HostAction(@JvmField val kind: Int) {
    fun runOn(host: Context) {
        // Any kind other than 17 shows nothing.
        when (kind) {
            17 -> Toast.makeText(host, R.string.selection_limit, Toast.LENGTH_SHORT).show()
        }
    }
}

object LauncherUtils {
    @JvmStatic
    fun post(host: Any?, action: HostAction) {
        // The cast throws ClassCastException when host is not a Context.
        action.runOn(host as Context)
    }

    @JvmStatic
    fun putBoolean(preferences: android.content.SharedPreferences, key: String, value: Boolean) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Shows [message] with Okay and Cancel over [host] and resumes [cont] with [answer] of the
     * user's choice (a cancel counts as no); returns the suspend marker while the dialog shows.
     */
    @JvmStatic
    fun <T> ask(host: Context, message: CharSequence, cont: Continuation<Any?>, answer: (Boolean) -> T): Any? =
        suspend {
            // The suspend block starts at once on the caller's thread. While the dialog is open,
            // ask returns COROUTINE_SUSPENDED to the Java caller, and cont is resumed later with
            // the mapped answer. Until then, the block waits here for one of the three dialog
            // callbacks or for cancellation.
            val agreed = suspendCancellableCoroutine { waiting ->
                val dialog = MessageDialog(host)
                dialog.message = message
                dialog.positiveText = host.getText(R.string.button_okay)
                // The isActive check keeps a second callback, or a callback after cancellation,
                // from resuming the continuation again, which would throw.
                dialog.positiveAction = { _: Any? -> if (waiting.isActive) waiting.resume(true) }
                dialog.negativeText = host.getText(R.string.button_cancel)
                dialog.negativeAction = { _: Any? -> if (waiting.isActive) waiting.resume(false) }
                dialog.cancelAction = { _: Any? -> if (waiting.isActive) waiting.resume(false) }
                dialog.show()
            }
            // The caller's mapping turns the boolean into the result; SelectionDialogs, for
            // example, maps true to POSITIVE.
            answer(agreed)
        }.startCoroutineUninterceptedOrReturn(cont)
}
