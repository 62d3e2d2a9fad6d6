/*
 * Turns an image stream into a stored PNG in two steps. WallpaperImageReader decodes the stream
 * through WallpaperDecoder and gives it a fresh random id. WallpaperStore then writes it to the
 * file named by that id. Both steps report problems as a failed Result carrying a
 * WallpaperException instead of throwing.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import dralalio.launcher.theming.wallpaper.WallpaperException
import java.io.File
import java.io.InputStream
import java.util.UUID

/** A wallpaper image read into memory; id names its stored file. */
class DecodedWallpaper(val id: String, val bitmap: Bitmap)

/** Decodes wallpaper images with the platform's BitmapFactory. */
class WallpaperDecoder {
    fun decode(input: InputStream): Bitmap? = BitmapFactory.decodeStream(input)
}

/** Reads an image stream into a DecodedWallpaper with a new id. */
class WallpaperImageReader(private val decoder: WallpaperDecoder) {
    fun read(input: InputStream): Result<DecodedWallpaper> {
        // A decoder exception and a null result both end as FileError; only the exception case
        // keeps a cause.
        val bitmap = try {
            decoder.decode(input)
        } catch (e: Exception) {
            return Result.failure(WallpaperException.FileError("Could not read the image", e))
        } ?: return Result.failure(WallpaperException.FileError("Not an image"))
        // Each successful read gets a new random UUID, so two reads of the same image never share
        // a stored file.
        return Result.success(DecodedWallpaper(UUID.randomUUID().toString(), bitmap))
    }
}

/** Keeps the app's wallpapers as PNG files, one per id, in files/wallpapers. */
class WallpaperStore(context: Context) {
    val directory = File(context.filesDir, "wallpapers")

    fun fileOf(id: String) = File(directory, "$id.png")

    fun store(wallpaper: DecodedWallpaper): Result<File> = try {
        directory.mkdirs()
        val file = fileOf(wallpaper.id)
        // use closes the stream even if compress throws. PNG is lossless, so the quality value of
        // 100 has no effect.
        file.outputStream().use { wallpaper.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Result.success(file)
    } catch (e: Exception) {
        Result.failure(WallpaperException.PersistenceError("Could not store the wallpaper", e))
    }
}
