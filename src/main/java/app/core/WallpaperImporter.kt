/*
 * Decodes the raw bytes of an imported wallpaper file and persists the decoded image, returning it
 * only after both steps succeed. Decode and storage failures are each wrapped in
 * ThemeStoringException.Error with a distinct message, so callers see one exception type while the
 * cause keeps the WallpaperException.
 */
package app.core

import dralalio.launcher.theming.sharing.ThemeStoringException
import dralalio.launcher.theming.wallpaper.WallpaperException
import java.io.ByteArrayInputStream

class WallpaperImporter(
    private val wallpaperDecoder: WallpaperDecoder,
    private val imageReader: WallpaperImageReader,
    private val wallpaperStore: WallpaperStore,
) {
    suspend fun importWallpaper(wallpaper: Wallpaper.File): Result<DecodedWallpaper> {
        // The bytes are read from an in-memory stream. Each cause cast expects the reader to fail
        // with FileError and the store with PersistenceError.
        return imageReader.read(ByteArrayInputStream(wallpaper.data)).fold(
            onSuccess = { decoded ->
                wallpaperStore.store(decoded).fold(
                    onSuccess = { Result.success(decoded) },
                    onFailure = {
                        Result.failure(
                            ThemeStoringException.Error(
                                "Failed to persist wallpaper",
                                it as WallpaperException.PersistenceError,
                            ),
                        )
                    },
                )
            },
            onFailure = {
                Result.failure(
                    ThemeStoringException.Error(
                        "Failed to create wallpaper from image data",
                        it as WallpaperException.FileError,
                    ),
                )
            },
        )
    }
}
