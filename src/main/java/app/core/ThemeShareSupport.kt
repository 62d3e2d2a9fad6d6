/*
 * Supports theme sharing and its errors. ActivityScope tracks the resumed BaseActivity through the
 * application's lifecycle callbacks, and ShareErrorHandler falls back to that activity when it is
 * given no context. ThemeShareScreens builds the share intent, the error dialog and the store
 * link, each on an Activity passed in.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** What a theme import added: the id of the new theme. */
class ThemeImportResult(val themeId: String)

/** The content of a theme-sharing error screen. */
data class ShareErrorInfo(
    val iconResId: Int,
    val title: CharSequence,
    val message: CharSequence,
    val action: CharSequence,
    val url: String?,
)

/** Runs a block against the activity that is currently resumed; without one the block is dropped. */
class ActivityScope(application: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * Set when an activity resumes and cleared when that same activity pauses, so it is null
     * between screens. The private setter leaves the callbacks as its only writers.
     */
    var current: BaseActivity? = null
        private set

    init {
        // Registers in the constructor, so tracking starts as soon as the object exists. An
        // activity resumed earlier is seen only when it resumes again.
        application.registerActivityLifecycleCallbacks(this)
    }

    fun launch(block: (BaseActivity) -> Unit) {
        // Runs synchronously on the caller's thread; with no resumed activity the block is skipped
        // without notice.
        current?.let(block)
    }

    /**
     * Behaves exactly like launch.
     */
    fun launchInActivity(block: (BaseActivity) -> Unit) = launch(block)

    override fun onActivityResumed(activity: Activity) {
        // An activity that is not a BaseActivity leaves current unchanged.
        if (activity is BaseActivity) current = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // The identity check means only the tracked activity clears it, so a late pause of some
        // other activity leaves current set.
        if (current === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** The app-wide coroutine scope. */
class AppScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** Shows an error that has no screen of its own in a message dialog, on the given or the current activity. */
class ShareErrorHandler(private val scope: ActivityScope) {
    fun handle(context: Context?, error: Throwable) {
        // The given context wins, then the resumed activity; with neither, the error is dropped.
        val target = context ?: scope.current ?: return
        val dialog = MessageDialog(target)
        dialog.setTitle(target.getText(R.string.error_unknown))
        dialog.message = error.message
        dialog.positiveText = target.getText(R.string.button_okay)
        dialog.show()
    }
}

/** The screens of theme sharing that every BaseActivity offers. */
object ThemeShareScreens {
    /** A SEND intent for a theme file, handed out through the app's FileProvider. */
    @JvmStatic
    fun shareIntent(activity: Activity, file: java.io.File, message: String): android.content.Intent {
        // The authority is the package name plus ".files", which must match the FileProvider's
        // declared authority. A file outside the provider's configured paths makes getUriForFile
        // throw IllegalArgumentException.
        val uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.packageName + ".files", file)
        // Read permission is granted on the content uri, so the receiving app can open the file.
        return android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("application/json")
            .putExtra(android.content.Intent.EXTRA_STREAM, uri)
            .putExtra(android.content.Intent.EXTRA_TEXT, message)
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** A dialog with the error's icon, title and message; its button opens the help page when there is one. */
    @JvmStatic
    fun showError(activity: Activity, info: ShareErrorInfo) {
        val dialog = MessageDialog(activity)
        dialog.iconRes = info.iconResId
        dialog.setTitle(info.title)
        dialog.message = info.message
        dialog.positiveText = info.action
        info.url?.let { url ->
            dialog.positiveAction = Runnable {
                activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
            }
        }
        dialog.show()
    }

    /** The app's store listing, in the store app or else on the web. */
    @JvmStatic
    fun openStoreListing(activity: Activity) {
        // The package name serves as the store id.
        val id = activity.packageName
        try {
            // A device with no app for market: uris throws ActivityNotFoundException, and the call
            // falls back to the store's web page.
            activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=$id")))
        } catch (e: android.content.ActivityNotFoundException) {
            activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }
}
