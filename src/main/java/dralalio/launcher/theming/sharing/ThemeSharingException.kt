/*
 * Failures of ThemeSharer's operations, kept as one sealed hierarchy so callers can match every
 * case. ThemeSharer.sharing() returns these unchanged and wraps any other exception in
 * InvalidFile, whose message appends the cause's message. NewerAppVersion keeps both version codes
 * it compared.
 */
package dralalio.launcher.theming.sharing

/** Why sharing, exporting or importing a theme failed. */
sealed class ThemeSharingException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    /** The user backed out (no file was picked or could be opened). */
    class Cancelled : ThemeSharingException("Cancelled")

    /** The theme file was written by a newer app version than this one. */
    class NewerAppVersion(val fileVersion: Int, val appVersion: Int) :
        ThemeSharingException("Theme file version $fileVersion is newer than the app's $appVersion")

    /** The wallpaper was not stored by the app, so its image cannot go into a theme file. */
    class ExternalWallpaper : ThemeSharingException("The wallpaper is not stored by the app")

    /** The font is a system font, whose file cannot go into a theme file. */
    class SystemFont : ThemeSharingException("The font is a system font")

    /** The icon pack was made with Icon Pack Studio and cannot be shared. */
    class IconPackStudio : ThemeSharingException("Icon Pack Studio icon packs cannot be shared")

    /** The file is not a readable theme file. */
    class InvalidFile(cause: Throwable) : ThemeSharingException("Not a theme file: ${cause.message}", cause)
}

/** Why storing the parts of an imported theme failed. */
sealed class ThemeStoringException(message: String, cause: Throwable?) : Exception(message, cause) {
    /**
     * The only ThemeStoringException case, carrying a message and an optional cause. It is not a
     * ThemeSharingException, so sharing() wraps it as InvalidFile.
     */
    class Error(message: String, cause: Throwable?) : ThemeStoringException(message, cause)
}
