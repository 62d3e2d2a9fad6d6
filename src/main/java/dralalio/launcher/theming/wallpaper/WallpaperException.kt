package dralalio.launcher.theming.wallpaper

/** A wallpaper could not be read, stored or set. */
sealed class WallpaperException(message: String, cause: Throwable?) : Exception(message, cause) {
    /** The image could not be read or decoded. */
    class FileError(message: String, cause: Throwable? = null) : WallpaperException(message, cause)

    /** The image could not be stored or set as the wallpaper. */
    class PersistenceError(message: String, cause: Throwable? = null) : WallpaperException(message, cause)
}
