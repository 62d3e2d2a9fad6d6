/*
 * Turns the outcome of theme export, import and file sharing into navigation or error feedback.
 * Export and import both pass their Result to handleShareResult, which opens the themes screen on
 * success, stays silent on cancellation, sends the user to the store listing when a newer app
 * version is required, and otherwise defers to errorHandler. shareThemeFile instead launches a
 * chooser for the shared file and maps its failures through toShareErrorInfo to
 * onSharingThemeError, falling back to errorHandler for unmapped errors.
 */
package app.core

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.theming.sharing.ThemeSharer
import dralalio.launcher.theming.sharing.ThemeSharingException
import dralalio.launcher.ui.HomeActivity

class ThemeShareHandler(
    private val themeSharer: ThemeSharer,
    private val errorHandler: ShareErrorHandler,
    private val scope: ActivityScope,
    private val appScope: AppScope,
) {
    suspend fun exportTheme(activity: BaseActivity) = handleShareResult(activity, themeSharer.exportTheme())

    suspend fun importTheme(activity: HomeActivity, theme: Uri) = handleShareResult(activity, themeSharer.importTheme(theme))

    suspend fun shareThemeFile(activity: BaseActivity) {
        themeSharer.shareThemeFile()
            .onSuccess { file ->
                val shareIntent = Intent.createChooser(
                    activity.createShareIntent(
                        file,
                        activity.getString(R.string.share_theme_default_message, "https://app.example/get"),
                    ),
                    null,
                )

                // The share intent is wrapped in a chooser so the target app is picked on each
                // share, and the null title keeps the system default heading.
                activity.start(shareIntent)
            }
            .onFailure { ex ->
                val error = ex as ThemeSharingException
                // Only ExternalWallpaper, SystemFont and IconPackStudio yield info; any other
                // subtype maps to null and drops to the generic errorHandler call below.
                error.toShareErrorInfo(activity)?.let { info ->
                    scope.launch { target ->
                        target.onSharingThemeError(info)
                    }
                } ?: run {
                    errorHandler.handle(null, error)
                }
            }
    }

    /**
     * A successful result opens the themes screen even when its payload is null. Failures are
     * expected to be ThemeSharingException, since the cast throws for any other Throwable.
     */
    fun handleShareResult(context: Context, result: Result<ThemeImportResult?>) {
        result.onSuccess {
            context.open_themes()
        }.onFailure { ex ->
            val error = ex as ThemeSharingException
            // Cancelled failures are dropped with no message or navigation.
            if (error !is ThemeSharingException.Cancelled) {
                when (error) {
                    is ThemeSharingException.NewerAppVersion -> {
                        // The store redirect runs through launchInActivity, so it acts on the
                        // scope's activity rather than on the plain Context passed in.
                        scope.launchInActivity { activity ->
                            activity.toGooglePlay()
                        }
                    }
                    else -> {
                        errorHandler.handle(null, error)
                    }
                }
            }
        }
    }

    private fun Context.open_themes() {
        Analytics.logEvent("menu_open_themes")

        val args = Bundle()
        args.putString("arg_type", "USER")

        val intent = Intent(this, ThemesActivity::class.java)
        intent.putExtras(args)
        intent.sourceBounds = null

        // The slide-in-from-bottom and slide-out-to-top pair replaces the default activity
        // transition.
        val bundle = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_bottom, R.anim.slide_out_top)
        try {
            startActivity(intent, bundle.toBundle())
        } catch (e: Exception) {
            // A failed launch, such as ActivityNotFoundException, shows a short generic toast
            // instead of crashing.
            Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the icon, title, message and fix-action text for errors the user can act on; url
     * stays null where no help article is linked.
     */
    private fun ThemeSharingException.toShareErrorInfo(context: Context): ShareErrorInfo? = when (this) {
        is ThemeSharingException.ExternalWallpaper -> {
            ShareErrorInfo(
                iconResId = R.drawable.ic_ip_act_wallpaper,
                title = context.getText(R.string.theme_share_error_external_wallpaper_title),
                message = context.getText(R.string.theme_share_error_external_wallpaper_description),
                action = context.getText(R.string.theme_share_error_external_wallpaper_fix),
                url = "https://help.example/article/194-fix-theme-wallpaper",
            )
        }
        is ThemeSharingException.SystemFont -> {
            ShareErrorInfo(
                iconResId = R.drawable.ic_ip_act_font,
                title = context.getText(R.string.theme_share_error_system_font_title),
                message = context.getText(R.string.theme_share_error_system_font_description),
                action = context.getText(R.string.theme_share_error_system_font_fix),
                url = null,
            )
        }
        is ThemeSharingException.IconPackStudio -> {
            ShareErrorInfo(
                iconResId = R.drawable.ic_ip_cat_icon_pack,
                title = context.getText(R.string.theme_share_error_invalid_icon_pack_title),
                message = context.getText(R.string.theme_share_error_icon_pack_studio_description),
                action = context.getText(R.string.theme_share_error_invalid_icon_pack_fix),
                url = null,
            )
        }
        else -> null
    }
}
