/*
 * Builds a home-screen preview out of plain views and keeps it matched to the launcher's
 * preferences and the wallpaper palette. bind stores the palette and applies colour, glance text,
 * icon size, label visibility, font and scrollbar setting. reload loads the apps on the IO
 * dispatcher, fills the grid through PreviewCache, then calls bind again so the new cells get
 * those settings.
 */
package app.core

import kotlin.Pair
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.preview.PreviewScrollbarView
import dralalio.launcher.theming.ThemeColorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * The home screen as the editor previews it, at full display size: the at-a-glance line, a grid
 * of app icons with labels, and the section scrollbar at the right edge.
 */
class DesktopPreview(context: Context, val homeSettings: HomeSettings) : FrameLayout(context) {
    val glance = TextView(context)
    val grid = GridLayout(context)
    val scrollbarView = PreviewScrollbarView(context, null)
    val scrollbar = PreviewScrollbar(scrollbarView, ScrollStateImpl(26, null))
    private var iconSize = 0
    private var labelsHidden = false

    init {
        id = R.id.desktop_preview
        // 24dp in pixels, for example 66 px at density 2.75; the top padding is twice that.
        val pad = (24 * resources.displayMetrics.density).toInt()
        glance.id = R.id.preview_glance
        glance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        grid.columnCount = COLUMNS
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad * 2, pad, pad)
            addView(glance)
            // A height of 0 with weight 1 gives the grid all the height left below the glance
            // line.
            addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f).apply { topMargin = pad })
        }
        addView(column, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The scrollbar is added after the column, so it draws over the grid across the whole
        // preview.
        addView(scrollbarView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        scrollbar.enabled = !homeSettings.hideScrollbar.get()
    }

    fun setIconSize(size: Int) {
        // The size is kept for cells that setApps makes later. Existing top drawables get new
        // bounds and are set again, because setCompoundDrawables uses bounds, not intrinsic size.
        iconSize = size
        for (i in 0 until grid.childCount) {
            val cell = grid.getChildAt(i) as TextView
            cell.compoundDrawables[1]?.let { it.setBounds(0, 0, size, size); cell.setCompoundDrawables(null, it, null, null) }
        }
    }

    fun setLabelsHidden(hidden: Boolean) {
        labelsHidden = hidden
        for (i in 0 until grid.childCount) {
            val cell = grid.getChildAt(i) as TextView
            // The label lives in the tag. Hiding clears only the text while the content
            // description keeps the label, and showing restores the text from the tag.
            cell.contentDescription = cell.tag as CharSequence?
            cell.text = if (hidden) "" else cell.tag as CharSequence?
        }
    }

    fun setApps(apps: List<Pair<CharSequence, Drawable>>) {
        grid.removeAllViews()
        // The grid holds at most COLUMNS * 5 = 20 cells; later apps still count toward the
        // scrollbar.
        for ((label, icon) in apps.take(COLUMNS * 5)) {
            val cell = TextView(context).apply {
                tag = label
                gravity = Gravity.CENTER_HORIZONTAL
                maxLines = 1
                setTextColor(0xFFFFFFFF.toInt())
                // iconSize is 0 until setIconSize runs, so the icon has empty bounds until
                // reload's closing bind sets the real size.
                icon.setBounds(0, 0, iconSize, iconSize)
                setCompoundDrawables(null, icon, null, null)
            }
            grid.addView(cell, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply { width = 0 })
        }
        setLabelsHidden(labelsHidden)
        // One entry per distinct upper-cased first letter, in app order, with "#" for an empty
        // label. For example, "camera", "Clock", "", "Maps" give C, #, M.
        scrollbar.items = apps.map { it.first.firstOrNull()?.uppercaseChar()?.toString() ?: "#" }.distinct()
        scrollbar.updateScrollbar()
    }

    fun setTypeface(spec: TypefaceSpec) {
        glance.typeface = spec.typeface
        for (i in 0 until grid.childCount) (grid.getChildAt(i) as TextView).typeface = spec.typeface
        scrollbar.applyTypeface(spec)
    }

    companion object {
        const val COLUMNS = 4
    }
}

/** Draws the home-screen preview in the editor and keeps it in step with the settings. */
class ThemeEditorPresenter(
    val context: Context,
    val scope: CoroutineScope,
    val preferences: SharedPreferences,
    private val apps: AppListRepository,
    private val previewCache: PreviewCache,
) {
    val iconSettings = IconSettings(context, preferences)
    val desktopPreview = DesktopPreview(context, HomeSettings(preferences))
    private val themeColors = ThemeColorManager(context)
    private var palette: WallpaperPalette? = null

    /** Colours the preview: the theme colour picked, else the wallpaper's seed. */
    fun bind(colors: WallpaperPalette) {
        palette = colors
        // pickedColor, when set, wins over the wallpaper's seed colour.
        val color = themeColors.pickedColor ?: colors.seedColor
        desktopPreview.glance.setTextColor(color)
        desktopPreview.glance.text = glanceText()
        desktopPreview.setIconSize(iconSettings.iconSize())
        desktopPreview.setLabelsHidden(preferences.getBoolean(KEY_HIDE_DESKTOP_LABELS, false))
        desktopPreview.setTypeface(TypefaceSpec(preferences.getString(KEY_FONT_FAMILY, "sans-serif")!!))
        desktopPreview.scrollbar.enabled = !desktopPreview.homeSettings.hideScrollbar.get()
        desktopPreview.scrollbarView.invalidate()
    }

    private fun glanceText(): CharSequence {
        val date = DateFormat.format("EEEE, MMM d", Date())
        // Classic, or a missing or unknown style, shows the weekday, short month and day as
        // formatted. Bold upper-cases that text, and hidden gives an empty line.
        return when (preferences.getString(KEY_GLANCE_STYLE, GLANCE_STYLES[0])) {
            GLANCE_STYLES[1] -> date.toString().uppercase()
            GLANCE_STYLES[2] -> ""
            else -> date
        }
    }

    fun refresh() {
        // Returns at once; the reload runs later in the presenter's scope.
        scope.launch { reload() }
    }

    /** Reloads the apps and icons, then redraws. */
    suspend fun reload() {
        // Only the PackageManager work runs on IO; the view updates afterwards run on the caller's
        // dispatcher.
        val loaded = withContext(Dispatchers.IO) { apps.loadApps() }
        val size = iconSettings.iconSize()
        // The fallback colour is the picked colour, then the last palette's seed, then the theme
        // colour when bind has not run yet.
        val color = themeColors.pickedColor ?: palette?.seedColor ?: themeColors.themeColor
        desktopPreview.setApps(
            loaded.map { app ->
                app.label to previewCache.getOrPut(app.label.toString()) {
                    // The icon is copied and mutated so that changing its bounds doesn't touch the
                    // shared drawable. An icon without constant state becomes an oval in the
                    // fallback colour.
                    app.icon.constantState?.newDrawable()?.mutate() ?: GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        color.let { setColor(ColorStateList.valueOf(it)) }
                        setSize(size, size)
                    }
                }
            },
        )
        // Rebinds only once a palette exists, which applies size, labels and font to the new
        // cells.
        palette?.let { bind(it) }
    }

    companion object {
        const val KEY_HIDE_DESKTOP_LABELS = "dralalio.launcher.key.HIDE_DESKTOP_LABELS"
        const val KEY_FONT_FAMILY = "dralalio.launcher.key.FONT_FAMILY"
        const val KEY_GLANCE_STYLE = "dralalio.launcher.key.AT_A_GLANCE_STYLE"
        @JvmField
        val GLANCE_STYLES = arrayOf("classic", "bold", "hidden")
    }
}
