/*
 * Defines the services the theme editor asks for and registers one binding for each in
 * ThemeEditorModule.module, each built from the container's context. Listener sets are
 * CopyOnWriteArraySets, so a listener added twice has one entry and callbacks may unregister while
 * they are being notified. Preferences are read from the launcher's default file on every access
 * rather than cached.
 */
package app.core

import kotlin.Pair
import dralalio.launcher.theming.ThemeColorManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.CopyOnWriteArraySet

interface IconPackChangeListener {
    fun onIconPackChanged()
    fun onIconPackManagerChanged(manager: IconPackManager)
}

interface AppListChangeListener {
    fun onAppsLoaded()
    fun onAppsReset()
    fun onLoadingChanged(loading: Boolean)
}

interface DesktopChangeListener {
    fun onDesktopChanged()
    fun refreshPreview()
}

/** The app's services that the theme editor takes, one of each in the container. */
object ThemeEditorModule {
    @JvmField
    val module = Scope()

    init {
        single(AppListRepository::class.java) { AppListRepository(it) }
        single(ErrorReporter::class.java) { ErrorReporter(it) }
        single(SharedPreferences::class.java) { preferences(it) }
        single(ThemeColorManager::class.java) { ThemeColorManager(it) }
        single(WallpaperEventsImpl::class.java) { WallpaperEventsImpl() }
        single(PreviewCache::class.java) { PreviewCache() }
        single(IconPackManagerImpl::class.java) { IconPackManagerImpl(it) }
        single(DesktopRepositoryImpl::class.java) { DesktopRepositoryImpl() }
        single(ThemeHolder::class.java) { ThemeHolder(it) }
    }

    /**
     * Each binding calls create with the DependencyContainer's context and ignores the lambda's
     * second argument.
     */
    private fun <T : Any> single(type: Class<T>, create: (Context) -> T) {
        module.addBinding(
            Binding(BindingSpec(type.kotlin, null, { container, _ -> create((container as DependencyContainer).context) }, BindingSpec.SINGLE)),
        )
    }

    /** The launcher's default preferences. */
    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}

/** Icon packs: packages that answer the common icon-pack intent. The chosen one is kept in the preferences. */
interface IconPackManager {
    val selectedPack: String?
}

class IconPackManagerImpl(private val context: Context) : IconPackManager {
    val listeners: MutableCollection<IconPackChangeListener> = CopyOnWriteArraySet()

    override val selectedPack: String?
        get() = ThemeEditorModule.preferences(context).getString(KEY_ICON_PACK, null)

    /** Installed icon packs as (package, label). */
    fun loadPacks(): List<Pair<String, CharSequence>> {
        val pm = context.packageManager
        // A package with several matching activities appears once, keeping its first label.
        return pm.queryIntentActivities(Intent(ACTION_ICON_PACK), 0)
            .map { it.activityInfo.packageName to it.loadLabel(pm) }
            .distinctBy { it.first }
    }

    /** null: the system icons. */
    fun select(pack: String?) {
        // Writing null removes the key, so selectedPack reads null again. apply updates the
        // in-memory value at once, so the listeners notified next already see the new pack.
        ThemeEditorModule.preferences(context).edit().putString(KEY_ICON_PACK, pack).apply()
        listeners.forEach { it.onIconPackChanged() }
    }

    companion object {
        const val KEY_ICON_PACK = "dralalio.launcher.key.ICON_PACK"
        const val ACTION_ICON_PACK = "org.adw.launcher.THEMES"
    }
}

/** One launchable app. */
class AppEntry(val label: CharSequence, val icon: Drawable)

/** The launchable apps, sorted by label. */
class AppListRepository(private val context: Context) {
    val listeners: MutableCollection<AppListChangeListener> = CopyOnWriteArraySet()

    fun loadApps(): List<AppEntry> {
        val pm = context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Loads the label and icon of every launcher activity, which is slow, and sorts the result
        // by lower-cased label; reload calls it on the IO dispatcher.
        return pm.queryIntentActivities(launcher, 0)
            .map { AppEntry(it.loadLabel(pm), it.loadIcon(pm)) }
            .sortedBy { it.label.toString().lowercase() }
    }
}

/** The home screen's items; tells its listeners when they change. */
class DesktopRepositoryImpl {
    val listeners: MutableCollection<DesktopChangeListener> = CopyOnWriteArraySet()
}

/** Tells whoever shows the wallpaper that the editor set a new one. */
class WallpaperEventsImpl {
    /**
     * replay = 1 hands a late collector the last value sent.
     */
    val wallpaperApplied = MutableSharedFlow<Boolean>(replay = 1)
}

/** Icons drawn for the home-screen preview, kept between previews. */
class PreviewCache {
    private val icons = HashMap<String, Drawable>()

    /**
     * The lock also covers create, so concurrent callers never build two drawables for the same
     * key.
     */
    fun getOrPut(key: String, create: () -> Drawable): Drawable = synchronized(icons) { icons.getOrPut(key, create) }

    fun clear() = synchronized(icons) { icons.clear() }
}

/** A boolean preference. */
class BooleanPref(private val preferences: SharedPreferences, private val key: String, private val default: Boolean) {
    /**
     * Reads the preference on every call, so a change shows the next time it is asked for.
     */
    fun get(): Boolean = preferences.getBoolean(key, default)
}

class HomeSettings(preferences: SharedPreferences) {
    val hideScrollbar = BooleanPref(preferences, "dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false)
}

/** Icon size in pixels: 48dp scaled by the ICON_SIZE_PERCENTAGE preference. */
class IconSettings(private val context: Context, private val preferences: SharedPreferences) {
    fun iconSize(): Int {
        val percent = preferences.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100)
        // For example, density 2.75 and 120 percent give 48 × 2.75 × 120 / 100 = 158.4, rounded to
        // 158 px. An unset preference counts as 100 percent.
        return Math.round(48 * context.resources.displayMetrics.density * percent / 100f)
    }
}
