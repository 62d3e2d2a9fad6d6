/*
 * Loads the wallpaper to edit and derives the theme editor's state from it. A WallpaperSource kept
 * in the SavedStateHandle drives everything. Once it is set, init loads it on the IO dispatcher
 * into loaded, as either a decoded picked image or the current system wallpaper, and any failure
 * goes out through events. The editor mode, palette, hint chip and the Java-facing bindings are
 * all mapped from loaded, and most are kept hot with SharingStarted.Eagerly in viewModelScope.
 * saveWallpaper must succeed before applyWallpaper, which reads the file that save wrote.
 */
package app.core

import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dralalio.launcher.theming.ThemeColorManager
import dralalio.launcher.theming.wallpaper.WallpaperException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/** What the crop view shows: a picked image, or the wallpaper that is set now. */
sealed class WallpaperState

/**
 * A picked image, already sampled down by load.
 */
class NewWallpaper(val bitmap: Bitmap) : WallpaperState()

/** The wallpaper that is set now; its bitmap is null when it can't be read (e.g. a live one). */
class CurrentWallpaper(val bitmap: Bitmap?) : WallpaperState()

/** EDITING: the image may be cropped; PREVIEW: only the theme is edited over the current wallpaper. */
enum class EditorState { EDITING, PREVIEW }

/** Where a wallpaper is set. */
enum class WallpaperTarget(val flags: Int) {
    HOME(WallpaperManager.FLAG_SYSTEM),
    LOCK(WallpaperManager.FLAG_LOCK),
    /**
     * Combines both flags, so a single setBitmap call sets the home and lock screens.
     */
    BOTH(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK),
}

/** The hint chip: hidden, the drag/zoom hint, or "current wallpaper unavailable". */
enum class ChipState { HIDDEN, DRAG_ZOOM, WALLPAPER_UNAVAILABLE }

/** The colours found in a wallpaper: the seed, the main ones (seed first) and the seed's hue family (0-11). */
class WallpaperPalette(@JvmField val seedColor: Int, @JvmField val colors: IntArray) {
    /**
     * Splits the hue into 30° bands: hue 200 gives 6 and hue 359 gives 11. The % 12 maps a hue of
     * 360 back to 0.
     */
    @JvmField
    val colorFamily: Int = run {
        val hsv = FloatArray(3)
        Color.colorToHSV(seedColor, hsv)
        (hsv[0] / 30f).toInt() % 12
    }

    companion object {
        /** Buckets the pixels of a small copy by 4 bits a channel; colourful, common buckets win. */
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): WallpaperPalette {
            // Scaling to 48×48 caps the work at 2304 pixels whatever the wallpaper's size;
            // filtering averages neighbouring pixels.
            val small = Bitmap.createScaledBitmap(bitmap, 48, 48, true)
            val pixels = IntArray(48 * 48)
            small.getPixels(pixels, 0, 48, 0, 0, 48, 48)
            // createScaledBitmap can return the same bitmap when the size already matches. Only a
            // new copy is recycled, so the caller's bitmap stays usable.
            if (small !== bitmap) small.recycle()
            val counts = HashMap<Int, IntArray>()
            val hsv = FloatArray(3)
            for (p in pixels) {
                // Keeps the top 4 bits of each channel as a 12-bit key: rgb(200, 100, 50) becomes
                // (12 shl 8) or (6 shl 4) or 3, which is 0xC63.
                val key = (Color.red(p) shr 4 shl 8) or (Color.green(p) shr 4 shl 4) or (Color.blue(p) shr 4)
                // Each bucket holds the count followed by the red, green and blue sums, so its
                // colour becomes the average of its pixels rather than the bucket's corner.
                val sum = counts.getOrPut(key) { IntArray(4) }
                sum[0]++
                sum[1] += Color.red(p)
                sum[2] += Color.green(p)
                sum[3] += Color.blue(p)
            }
            val ranked = counts.values.map { Color.rgb(it[1] / it[0], it[2] / it[0], it[3] / it[0]) to it[0] }
                .sortedByDescending { (color, count) ->
                    Color.colorToHSV(color, hsv)
                    // The weight is count × (0.1 + saturation × value). A grey bucket of 100
                    // pixels scores 10, and a vivid bucket of 50 with saturation and value both 1
                    // scores 55. Colourful buckets win, but a large grey area still counts.
                    count * (0.1f + hsv[1] * hsv[2])
                }
            // The top bucket becomes the seed, and colors holds up to five colours with the seed
            // first. There is always at least one bucket, because the copy always has pixels.
            return WallpaperPalette(ranked[0].first, ranked.take(5).map { it.first }.toIntArray())
        }
    }
}

/** The theme colour choices: the wallpaper's palette, the palettes to offer, and the colour picked so far. */
class ThemeState(
    @JvmField val palette: WallpaperPalette,
    @JvmField val combinedPalettes: TextureSource,
    @JvmField val selectedColor: Int?,
)

/** A list of colours handed to another screen. */
class TextureSource(@JvmField val colors: IntArray) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes only the colours; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeIntArray(colors)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextureSource> {
            // The !! throws if the parcel held a null array.
            override fun createFromParcel(source: Parcel) = TextureSource(source.createIntArray()!!)
            override fun newArray(size: Int) = arrayOfNulls<TextureSource>(size)
        }
    }
}

/** A flow whose current value Java code reads through state. */
class StateBinding(flow: StateFlow<*>) {
    /**
     * The lambda reads flow.value when it is called rather than when it is built, so Java callers
     * get the current value without collecting.
     */
    @JvmField
    val state: StateHolder = StateHolder { flow.value }
}

class ThemeEditorViewModel(application: Application, val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    /**
     * Kept in saved state, so a recreated view model reloads the same source. It is null until a
     * source is set.
     */
    private val source = savedStateHandle.getStateFlow<WallpaperSource?>(KEY_SOURCE, null)
    private val themeColors = ThemeColorManager(application)
    /**
     * Null until the first load finishes; every flow derived below maps null to its empty state.
     */
    private val loaded = MutableStateFlow<WallpaperState?>(null)
    /**
     * Buffered, so a failure waits until the editor collects events. receiveAsFlow hands each
     * failure to a single collector.
     */
    private val failures = Channel<Throwable>(Channel.BUFFERED)
    /**
     * Written by saveWallpaper and read by applyWallpaper. It is not kept in saved state, so it is
     * lost along with the view model.
     */
    private var savedFile: File? = null

    val wallpaperState: StateFlow<WallpaperState?> = loaded

    /**
     * Started eagerly, so its value is already current when the first collector arrives.
     */
    val editorState: StateFlow<EditorState?> = loaded.map {
        when (it) {
            null -> null
            is NewWallpaper -> EditorState.EDITING
            is CurrentWallpaper -> EditorState.PREVIEW
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Palettes are computed on Dispatchers.Default. An unreadable current wallpaper falls back to
     * a one-colour palette of the present theme colour, so once something has loaded the palette
     * is never null.
     */
    val wallpaperColors: StateFlow<WallpaperPalette?> = loaded.map {
        when (it) {
            null -> null
            is NewWallpaper -> withContext(Dispatchers.Default) { WallpaperPalette.fromBitmap(it.bitmap) }
            is CurrentWallpaper -> it.bitmap?.let { bmp -> withContext(Dispatchers.Default) { WallpaperPalette.fromBitmap(bmp) } }
                ?: WallpaperPalette(themeColors.themeColor, intArrayOf(themeColors.themeColor))
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Cold flow: each collector maps loaded afresh, starting from its current value.
     */
    val hintState: Flow<ChipState> = loaded.map {
        when (it) {
            is NewWallpaper -> ChipState.DRAG_ZOOM
            is CurrentWallpaper -> if (it.bitmap == null) ChipState.WALLPAPER_UNAVAILABLE else ChipState.HIDDEN
            null -> ChipState.HIDDEN
        }
    }

    /** Failures to read the source; the editor reports them and closes. */
    val events: Flow<Throwable> = failures.receiveAsFlow()

    /**
     * Pairs the source's uri with each new palette, reading source.value at that moment. It is
     * null while no source is set.
     */
    @JvmField
    val wallpaperFlow = StateBinding(
        wallpaperColors.map { palette -> source.value?.let { WallpaperSource(it.uri, palette) } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null),
    )

    /**
     * Null until a palette exists. pickedColor is read only when a palette arrives, so a later
     * pick on its own does not re-emit.
     */
    @JvmField
    val colorFlow = StateBinding(
        wallpaperColors.map { palette ->
            palette?.let { ThemeState(it, TextureSource(it.colors), themeColors.pickedColor) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null),
    )

    /**
     * Every non-null source is loaded, including one restored after recreation. onEach runs the
     * loads one after another, so a new source waits for the previous load to finish.
     */
    init {
        source.filterNotNull().onEach { src ->
            try {
                // load blocks on stream and bitmap work, so it runs on Dispatchers.IO.
                loaded.value = withContext(Dispatchers.IO) { load(src) }
            } catch (e: Exception) {
                // A WallpaperException passes through unchanged; anything else is wrapped as a
                // FileError that keeps the cause.
                failures.send(if (e is WallpaperException) e else WallpaperException.FileError("Failed to read wallpaper", e))
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A null uri means the current wallpaper. Otherwise the image is read twice: once for its
     * size, then again to decode it sampled down.
     */
    private fun load(src: WallpaperSource): WallpaperState {
        val app = getApplication<Application>()
        // Reading the system wallpaper can throw SecurityException. That, or a drawable that is
        // not a BitmapDrawable such as a live wallpaper, gives a null bitmap.
        val uri = src.uri ?: return CurrentWallpaper(
            try {
                (WallpaperManager.getInstance(app).drawable as? BitmapDrawable)?.bitmap
            } catch (e: SecurityException) {
                null
            },
        )
        val metrics = app.resources.displayMetrics
        // inJustDecodeBounds reads only the header, filling outWidth and outHeight without
        // allocating any pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val stream = app.contentResolver.openInputStream(uri) ?: throw WallpaperException.FileError("Cannot open $uri")
        stream.use { BitmapFactory.decodeStream(it, null, bounds) }
        // A stream that cannot be decoded as an image leaves the sizes non-positive.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw WallpaperException.FileError("Not an image: $uri")
        // A sample size of 1 decodes at full size, and the loop below doubles it.
        val options = BitmapFactory.Options().apply { inSampleSize = 1 }
        // Halves the size while it stays at least twice the screen's, to save memory.
        while (bounds.outWidth / (options.inSampleSize * 2) >= metrics.widthPixels * 2 &&
            bounds.outHeight / (options.inSampleSize * 2) >= metrics.heightPixels * 2
        ) {
            // Example on a 1080×2400 screen: a 9000×12000 image doubles to 2, because 4500 ≥ 2160
            // and 6000 ≥ 4800. It stops there, because 3000 < 4800. An 8000×6000 image stays at 1.
            options.inSampleSize *= 2
        }
        // A second stream is opened, because the bounds pass consumed the first.
        val bitmap = app.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw WallpaperException.FileError("Cannot decode $uri")
        return NewWallpaper(bitmap)
    }

    /** Stores the cropped image in the app's files; done before it returns. */
    suspend fun saveWallpaper(bitmap: Bitmap): Result<File> = withContext(Dispatchers.IO) {
        try {
            val dir = File(getApplication<Application>().filesDir, "wallpaper").apply { mkdirs() }
            val file = File(dir, "wallpaper.png")
            FileOutputStream(file).use {
                // A false return from compress becomes an IllegalStateException, which is caught
                // below like any I/O failure.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) error("Could not encode the image")
            }
            // Set only after the file has been fully written and closed, so applyWallpaper never
            // reads a partial image.
            savedFile = file
            Result.success(file)
        } catch (e: Exception) {
            Result.failure(WallpaperException.PersistenceError("Failed to save wallpaper", e))
        }
    }

    /** Sets the stored image as the wallpaper for target. */
    suspend fun applyWallpaper(target: WallpaperTarget): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // Decodes the saved file again. Without an earlier successful save this fails, and the
            // failure is returned as a PersistenceError.
            val file = savedFile ?: error("No wallpaper saved")
            val bitmap = file.inputStream().use { BitmapFactory.decodeStream(it) } ?: error("Could not read the saved wallpaper")
            // A null crop uses the whole image, true allows the wallpaper to be backed up, and
            // target.flags chooses home, lock or both.
            WallpaperManager.getInstance(getApplication()).setBitmap(bitmap, null, true, target.flags)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(WallpaperException.PersistenceError("Failed to set wallpaper", e))
        }
    }

    companion object {
        /**
         * The saved-state key that source reads from; putting a WallpaperSource under it starts a
         * load.
         */
        const val KEY_SOURCE = "state_wallpaper_source"
    }
}
