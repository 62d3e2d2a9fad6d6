/*
 * Shows AlertDialogs built from DialogContent over one context. awaitResult gives the content a
 * result callback, suspends until that callback fires, then dismisses the dialog; showDialog shows
 * the dialog at once and returns it for dismissDialog.
 */
package app.core

import android.app.AlertDialog
import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** What a dialog shows: it builds the dialog over a context. */
interface DialogContent {
    fun build(context: Context): AlertDialog
}

/** Shows dialog contents over [context] (the home screen). */
class DialogHost(private val context: Context) {
    /**
     * Shows the content that [content] makes and suspends until the content reports its result;
     * the dialog is then dismissed.
     */
    suspend fun <R> awaitResult(content: (onResult: (R) -> Unit) -> Any): R = suspendCancellableCoroutine { waiting ->
        var dialog: AlertDialog? = null
        // The callback captures the variable, so it dismisses the built dialog; isActive blocks a
        // resume after cancellation or a second result, and content that is not a DialogContent
        // throws ClassCastException.
        dialog = (content { result ->
            dialog?.dismiss()
            if (waiting.isActive) waiting.resume(result)
        } as DialogContent).build(context)
        // Cancelling the waiting coroutine also closes the dialog.
        waiting.invokeOnCancellation { dialog.dismiss() }
        dialog.show()
    }

    /** Shows the content and returns the dialog as the handle to dismiss it by. */
    fun showDialog(content: () -> Any): AlertDialog =
        (content() as DialogContent).build(context).also { it.show() }

    fun dismissDialog(handle: AlertDialog, animate: Boolean, reason: Any?, defaultsMask: Int) {
        handle.dismiss()
    }
}

/** The app's settings that the terms dialogs are shown under. */
class AppSettings(@JvmField val preferences: android.content.SharedPreferences)
