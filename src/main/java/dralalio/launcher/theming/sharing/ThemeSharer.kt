/*
 * Converts between the stored ThemeStubJson and the SharedTheme file format. toSharedTheme reads
 * the wallpaper bytes, maps the icon pack package to a variant and embeds the font. importTheme
 * reverses those mappings, stores the wallpaper and font, and adds the result before making it
 * current. The public suspend functions run inside sharing() on the IO dispatcher. The companion
 * wires a ThemeShareHandler around a ThemeSharer, and ThemeFileIntents reaches that handler from
 * activities.
 */
package dralalio.launcher.theming.sharing

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Color
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import app.core.ActivityScope
import app.core.AppScope
import app.core.Binding
import app.core.BindingSpec
import app.core.DecodedWallpaper
import app.core.Font
import app.core.FontFileManager
import app.core.FontStorage
import app.core.IconPack
import app.core.IconPackShape
import app.core.Scope
import app.core.ShareErrorHandler
import app.core.ThemeImportResult
import app.core.ThemeShareHandler
import app.core.Wallpaper
import app.core.WallpaperDecoder
import app.core.WallpaperImageReader
import app.core.WallpaperImporter
import app.core.WallpaperStore
import dralalio.launcher.text.AppPrefs
import dralalio.launcher.theming.theming_ng.throwaway.JsonThemeRepository
import dralalio.launcher.theming.theming_ng.throwaway.ThemeStubJson
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.io.ByteArrayInputStream
import java.io.File
import java.util.UUID

/**
 * Turns the applied theme into a theme file and back: shareThemeFile writes the file, importTheme
 * reads one, stores its wallpaper and font, adds it as a user theme and applies it. Every failure
 * is a ThemeSharingException.
 */
class ThemeSharer(
    private val context: Context,
    private val repository: JsonThemeRepository,
    private val wallpaperStore: WallpaperStore,
    private val wallpaperImporter: WallpaperImporter,
    private val fontFileManager: FontFileManager,
) {
    @Suppress("UNCHECKED_CAST")
    private val serializer = SharedTheme.`$serializer`.INSTANCE as KSerializer<SharedTheme>

    val appVersion: Int
        get() {
            val info: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // The long version code is truncated to Int, so files and the app are compared by its
            // low 32 bits.
            return PackageInfoCompat.getLongVersionCode(info).toInt()
        }

    /** Writes the applied theme to a theme file in the cache, ready to share. */
    suspend fun shareThemeFile(): Result<File> = sharing {
        // Having no applied theme is reported as Cancelled rather than as an invalid file.
        val theme = toSharedTheme(repository.current ?: throw ThemeSharingException.Cancelled())
        val directory = File(context.cacheDir, "shared_themes").apply { mkdirs() }
        // fileId is a fresh UUID on every call, so each share writes a new file instead of
        // overwriting an earlier one.
        File(directory, "theme-${theme.fileId}.$FILE_EXTENSION").apply { writeText(Json.encodeToString(serializer, theme)) }
    }

    /** Saves the applied theme as a new user theme. */
    suspend fun exportTheme(): Result<ThemeImportResult?> = sharing {
        val theme = repository.current ?: throw ThemeSharingException.Cancelled()
        // The copy gets a new id and the current time, and carries over the original's
        // importedFromThemeId.
        val copy = theme.copy(themeId = UUID.randomUUID().toString(), reason = "user", importedFrom = theme.importedFromThemeId)
        repository.add(copy)
        ThemeImportResult(copy.themeId)
    }

    /** Reads the theme file at uri, stores its parts, adds it as a user theme and applies it. */
    suspend fun importTheme(uri: Uri): Result<ThemeImportResult?> = sharing {
        // A null stream from the resolver is treated as the user backing out.
        val text = context.contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() }
            ?: throw ThemeSharingException.Cancelled()
        val shared = try {
            Json.decodeFromString(serializer, text)
        } catch (e: IllegalArgumentException) {
            // kotlinx.serialization's SerializationException is an IllegalArgumentException, so
            // malformed JSON lands here.
            throw ThemeSharingException.InvalidFile(e)
        }
        // Files from the same or an older version are accepted; only a higher version code is
        // refused.
        if (shared.appVersion > appVersion) throw ThemeSharingException.NewerAppVersion(shared.appVersion, appVersion)
        val wallpaper: DecodedWallpaper = wallpaperImporter.importWallpaper(shared.wallpaper as Wallpaper.File).getOrThrow()
        // The field order matches copy() below: no icon pack display name, icon size 100, hybrid
        // mode off, reason "import", and importedFrom set to the exporting theme's id. An empty
        // at-a-glance string goes back to null.
        val theme = ThemeStubJson(
            0x7FFF, UUID.randomUUID().toString(), wallpaper.id, shared.iconPack.packageName(), null, 100,
            shared.iconPack.shape.ordinal, importFont(shared.font), false, colorOf(shared.color),
            shared.atAGlance.ifEmpty { null }, shared.topPadding, System.currentTimeMillis(), "import", shared.themeId, null,
        )
        repository.add(theme)
        // The theme is added before it is made current, so the new current id names a stored
        // theme.
        repository.currentThemeId = theme.themeId
        ThemeImportResult(theme.themeId)
    }

    fun toSharedTheme(theme: ThemeStubJson): SharedTheme {
        val wallpaperFile = wallpaperStore.fileOf(theme.wallpaperId)
        if (!wallpaperFile.isFile) throw ThemeSharingException.ExternalWallpaper()
        // The shape travels as its ordinal; an id outside IconPackShape's entries falls back to
        // CIRCLE.
        val shape = IconPackShape.entries.getOrElse(theme.iconShapeId) { IconPackShape.CIRCLE }
        // No package means the system icons, and the launcher's own package means Niagara;
        // packageName() below reverses this mapping on import.
        val iconPack = when (theme.iconPackPackageName) {
            null -> IconPack.System(shape)
            context.packageName -> IconPack.Niagara(shape)
            else -> IconPack.External(theme.iconPackPackageName, shape)
        }
        return SharedTheme(
            appVersion, System.currentTimeMillis(), UUID.randomUUID().toString(), theme.themeId,
            Wallpaper.File(wallpaperFile.readBytes()), iconPack, exportFont(theme.fontId),
            theme.themeColorOverride?.let { String.format("#%06X", it and 0xFFFFFF) } ?: "",
            theme.atAGlanceStyleUuid ?: "", theme.topPaddingPercentage,
        )
    }

    private fun exportFont(fontId: String): Font {
        if (fontId in PREDEFINED_FONTS) return Font.Predefined(fontId)
        // removePrefix returns the id unchanged when the prefix is missing, and takeIf turns that
        // into null; for example, "file:a.ttf" looks up "a.ttf". A missing prefix and a missing
        // file both mean SystemFont.
        val file = fontId.removePrefix(FONT_FILE_PREFIX).takeIf { it != fontId }?.let { fontFileManager.findFontFile(it) }
            ?: throw ThemeSharingException.SystemFont()
        return Font.Custom(file.name, file.readBytes())
    }

    /**
     * A custom font is written to storage and referred to as FONT_FILE_PREFIX plus the stored
     * file's name, the form exportFont reads back. A null from writeFont means the bytes are not a
     * usable font.
     */
    private fun importFont(font: Font): String = when (font) {
        is Font.Predefined -> font.id
        is Font.Custom -> FontFileManager.writeFont(fontFileManager, ByteArrayInputStream(font.data), font.fileName, true)
            ?.let { FONT_FILE_PREFIX + it.name }
            ?: throw ThemeSharingException.InvalidFile(IllegalArgumentException("Not a font: ${font.fileName}"))
        else -> throw ThemeSharingException.InvalidFile(IllegalArgumentException("Unknown font $font"))
    }

    /**
     * Parses "#RRGGBB" and forces full alpha, so "#3F51B5" gives 0xFF3F51B5. A malformed string
     * makes parseColor throw, which sharing() turns into InvalidFile.
     */
    private fun colorOf(hex: String): Int? = hex.ifEmpty { null }?.let { Color.parseColor(it) or 0xFF000000.toInt() }

    private fun IconPack.packageName(): String? = when (this) {
        is IconPack.System -> null
        is IconPack.Niagara -> context.packageName
        is IconPack.External -> packageName
    }

    private fun ThemeStubJson.copy(themeId: String, reason: String, importedFrom: String?) = ThemeStubJson(
        0x7FFF, themeId, wallpaperId, iconPackPackageName, iconPackDisplayName, iconSizePercentage, iconShapeId, fontId,
        preferHybridMode, themeColorOverride, atAGlanceStyleUuid, topPaddingPercentage, System.currentTimeMillis(), reason,
        importedFrom, embeddedThemeId,
    )

    private suspend fun <T> sharing(block: suspend () -> T): Result<T> = withContext(Dispatchers.IO) {
        // The catches are checked in this order so that a specific ThemeSharingException thrown by
        // block is not rewrapped as InvalidFile.
        try {
            Result.success(block())
        } catch (e: ThemeSharingException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(ThemeSharingException.InvalidFile(e))
        }
    }

    companion object {
        const val FILE_EXTENSION = "nltheme"
        const val FONT_FILE_PREFIX = "file:"
        private val PREDEFINED_FONTS = setOf("default", "neo")

        /** The container module for theme sharing; LauncherApplication loads it. */
        @JvmField
        val module = Scope().apply {
            // Created eagerly, so the ActivityScope exists from the start; the handler below takes
            // this same instance.
            single(ActivityScope::class.java, eager = true) { ActivityScope(it.context.applicationContext as android.app.Application) }
            single(ThemeShareHandler::class.java) {
                val context = it.context
                val settings = object : Lazy<Any?> {
                    // AppPrefs is built on the first read of value.
                    override val value: Any by lazy { AppPrefs(context.getSharedPreferences("settings", Context.MODE_PRIVATE)) }
                    override fun isInitialized() = true
                }
                val sharer = ThemeSharer(
                    context, JsonThemeRepository(context), WallpaperStore(context),
                    WallpaperImporter(WallpaperDecoder(), WallpaperImageReader(WallpaperDecoder()), WallpaperStore(context)),
                    FontFileManager(context, settings, FontStorage(context)),
                )
                val scope = it.get(ActivityScope::class.java)
                ThemeShareHandler(sharer, ShareErrorHandler(scope), scope, AppScope())
            }
        }

        private fun <T : Any> Scope.single(type: Class<T>, eager: Boolean = false, create: (app.core.DependencyContainer) -> T) {
            // Registered with BindingSpec.SINGLE; eager bindings are also flagged createdAtStart
            // and added to eagerFactories.
            val binding = Binding(BindingSpec(type.kotlin, null, { container, _ -> create(container as app.core.DependencyContainer) }, BindingSpec.SINGLE))
            binding.definition.createdAtStart = eager
            addBinding(binding)
            if (eager) eagerFactories.add(binding)
        }
    }
}

/** Theme files in and out: one opened with the launcher (a VIEW intent) is imported, and the applied theme is shared. */
object ThemeFileIntents {
    @JvmStatic
    fun importThemeFile(activity: dralalio.launcher.ui.HomeActivity, intent: android.content.Intent?) {
        // Anything other than a VIEW intent with data is ignored.
        val uri = intent?.takeIf { it.action == android.content.Intent.ACTION_VIEW }?.data ?: return
        val handler = app.core.ContainerHolder.current.get(ThemeShareHandler::class.java)
        // Launched in the activity's lifecycleScope, so the import is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch { handler.importTheme(activity, uri) }
    }

    /** The themes screen's share button: the applied theme goes out as a theme file, through the share chooser. */
    @JvmStatic
    fun shareAppliedTheme(activity: app.core.BaseActivity) {
        val handler = app.core.ContainerHolder.current.get(ThemeShareHandler::class.java)
        activity.lifecycleScope.launch { handler.shareThemeFile(activity) }
    }
}
