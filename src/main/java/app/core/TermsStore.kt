/*
 * Keeps the last shown terms version in SharedPreferences and builds the terms dialogs. Each terms
 * dialog is a non-cancelable AlertDialog holding a message, a checkbox and approve, decline and
 * update buttons, and the pressed button calls onResult with its choice and the box's state.
 * TermsMigrationMain and TermsMigrationGdpr build such a dialog, and TermsSavedNotice builds a
 * plain message.
 */
package app.core

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import dralalio.launcher.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A version of the terms of use, in force from [effectiveDate]. */
data class Terms(val version: Int, val text: String, val effectiveDate: LocalDate)

/** The terms the user is to be shown ([pending]), and which version was shown last. */
class TermsStore(private val preferences: SharedPreferences, @JvmField val pending: Terms) {
    /** The version of the terms shown last; 0 before any. */
    val shownVersion: Int get() = preferences.getInt(KEY_SHOWN_VERSION, 0)

    /**
     * Stores the version of the terms passed in, not necessarily pending's. Marking version 3
     * makes shownVersion read 3 straight away, since apply updates the in-memory prefs at once.
     */
    fun markShown(terms: Terms) {
        preferences.edit().putInt(KEY_SHOWN_VERSION, terms.version).apply()
    }

    companion object {
        const val KEY_SHOWN_VERSION = "dralalio.launcher.key.TERMS_SHOWN_VERSION"
    }
}

/** The user's answer to a terms dialog: approve, decline, or update (keep the choice made before). */
enum class DialogChoice { APPROVE, DECLINE, UPDATE }

/** A terms dialog's result: the button and whether its box was ticked. */
data class TermsDialogResult(val choice: DialogChoice, val checkboxChecked: Boolean)

/** A dialog of a message, a box to tick and the three [DialogChoice] buttons. */
private fun termsDialog(context: Context, title: Int, message: CharSequence, box: Int, onResult: (TermsDialogResult) -> Unit): AlertDialog {
    /**
     * The message is set as given, so a styled CharSequence keeps its spans.
     */
    val text = TextView(context).apply { this.text = message }
    val checkBox = CheckBox(context).apply { setText(box) }
    /**
     * A vertical layout puts the text above the checkbox, and the whole layout becomes the
     * dialog's custom view.
     */
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(text)
        addView(checkBox)
    }
    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog. Each
     * button reads checkBox.isChecked at the moment it is pressed, so the box's final state is
     * reported.
     */
    return AlertDialog.Builder(context)
        .setTitle(title)
        .setView(content)
        .setCancelable(false)
        .setPositiveButton(R.string.terms_approve) { _, _ -> onResult(TermsDialogResult(DialogChoice.APPROVE, checkBox.isChecked)) }
        .setNegativeButton(R.string.terms_decline) { _, _ -> onResult(TermsDialogResult(DialogChoice.DECLINE, checkBox.isChecked)) }
        .setNeutralButton(R.string.terms_update) { _, _ -> onResult(TermsDialogResult(DialogChoice.UPDATE, checkBox.isChecked)) }
        .create()
}

/** The changed terms, with the date they take effect. */
class TermsMigrationMain(
    private val old: Terms,
    private val new: String,
    private val dateFormatter: DateTimeFormatter,
    private val onResult: (TermsDialogResult) -> Unit,
) : DialogContent {
    /**
     * Fills the message's two placeholders: the effective date of old, formatted with
     * dateFormatter, and then the new string.
     */
    override fun build(context: Context): AlertDialog = termsDialog(
        context, R.string.terms_migration_title,
        context.getString(R.string.terms_migration_message, dateFormatter.format(old.effectiveDate), new),
        R.string.terms_migration_checkbox, onResult,
    )
}

/** The analytics consent asked for in GDPR regions. */
class TermsMigrationGdpr(private val pending: Terms, private val onResult: (TermsDialogResult) -> Unit) : DialogContent {
    /**
     * getText keeps any styling in the message resource, unlike getString.
     */
    override fun build(context: Context): AlertDialog = termsDialog(
        context, R.string.terms_gdpr_title, context.getText(R.string.terms_gdpr_message), R.string.terms_gdpr_checkbox, onResult,
    )
}

/** A short notice that the choice was saved. */
class TermsSavedNotice : DialogContent {
    /**
     * Has no buttons and keeps the default cancelable setting, so back presses and outside taps
     * close it.
     */
    override fun build(context: Context): AlertDialog =
        AlertDialog.Builder(context).setMessage(R.string.terms_saved).create()
}
