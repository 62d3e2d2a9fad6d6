/*
 * Builds the theme editor's bottom-sheet pickers and the work that fills them. Each job or task
 * turns a list of choices (icon packs, fonts or wallpaper colours) into label and colour pairs,
 * then calls EditorSheet.show with the index to check. The pick comes back as an index, which the
 * caller maps back to a pack, a font or a colour. A colour pick is launched in the fragment's
 * lifecycle scope and given to ApplyCallback, which stores it as the seed colour. ThemeHolder and
 * HolderDispatcher carry shared state: plain dispatch runs a Runnable on the main thread, and
 * dispatch(key, value) publishes into a StateFlow that shadowLazy reads.
 */
package app.core

import kotlin.Pair
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import dralalio.launcher.R
import dralalio.launcher.text.TextItem
import dralalio.launcher.theming.ThemeColorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** A bottom sheet of choices, one button each; the current one is checked. */
open class EditorSheet(@JvmField val fragment: ThemeEditorFragment, private val title: Int) {
    /**
     * Holds the sheet shown most recently, so it can be reached after show returns. It is assigned
     * only once the dialog is visible, and a later show replaces it without dismissing the old
     * one.
     */
    var dialog: BottomSheetDialog? = null

    /**
     * Each option pairs a label with an optional background colour. selected is an index into
     * options; a value outside 0 until size, such as -1, leaves every button unchecked. onPick
     * receives the clicked button's index into options.
     */
    fun show(options: List<Pair<CharSequence, Int?>>, selected: Int, onPick: (Int) -> Unit) {
        val context = fragment.requireContext()
        val dialog = BottomSheetDialog(context)
        // Converts 16dp to pixels: on a screen with density 3 this gives 48 px of padding on every
        // side.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            // title is a string resource id, so setText resolves it through the context's
            // resources.
            addView(TextView(context).apply { setText(title); textSize = 20f })
        }
        options.forEachIndexed { i, (label, color) ->
            list.addView(MaterialButton(context).apply {
                text = label
                isCheckable = true
                isChecked = i == selected
                if (color != null) {
                    backgroundTintList = ColorStateList.valueOf(color)
                    // Picks a readable text colour over the tint. White has luminance 1.0 and gets
                    // black text; pure blue has about 0.07 and gets white text.
                    setTextColor(if (Color.luminance(color) > 0.5f) Color.BLACK else Color.WHITE)
                }
                setOnClickListener {
                    // Every click closes the sheet before it reports, so a single pick always ends
                    // the dialog.
                    dialog.dismiss()
                    onPick(i)
                }
            })
        }
        dialog.setContentView(list)
        dialog.show()
        this.dialog = dialog
    }
}

/**
 * The icon-pack picker; it adds only its title to EditorSheet.
 */
class IconPackSheet(fragment: ThemeEditorFragment) : EditorSheet(fragment, R.string.theme_editor_icon_pack)

/** 0: lists the icon packs and applies the one picked. */
class ThemeEditorJob(private val fragment: ThemeEditorFragment, continuation: Continuation<*>?, private val index: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Loads the packs off the main thread, then builds a list with the system icons at index 0.
     * The sheet's indices are therefore the pack indices shifted by one, and a pick of 0 selects
     * null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = fragment.iconPackManager.value as IconPackManagerImpl
        // loadPacks runs on Dispatchers.IO; the sheet is shown only after it returns.
        val packs = withContext(Dispatchers.IO) { manager.loadPacks() }
        val options = listOf<Pair<CharSequence, Int?>>(fragment.getString(R.string.theme_editor_system_icons) to null) +
            packs.map { it.second to null }
        // indexOfFirst gives -1 when no loaded pack matches the selection, and adding 1 turns that
        // into 0, the system icons. A selected pack at packs[2] checks option 3.
        val selected = packs.indexOfFirst { it.first == manager.selectedPack } + 1
        (fragment.iconPackSheet.value as IconPackSheet).show(options, selected) { i ->
            manager.select(if (i == 0) null else packs[i - 1].first)
        }
    }
}

/** 0: lists the fonts; the one picked is stored and the preview follows it. */
class TextItemJob(private val textItem: TextItem, continuation: Continuation<*>?, private val index: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Reads the stored font family, falling back to the first font, and shows every font with its
     * own name as the label and no tint.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = textItem.fragment.preferences.value as android.content.SharedPreferences
        // A stored name that is not in FONTS makes indexOf return -1, so no button is checked.
        val current = preferences.getString(ThemeEditorPresenter.KEY_FONT_FAMILY, FONTS[0])
        // The pick is written with apply(), which commits to disk asynchronously, so the call
        // returns at once.
        textItem.show(FONTS.map { it to null }, FONTS.indexOf(current)) { i ->
            preferences.edit().putString(ThemeEditorPresenter.KEY_FONT_FAMILY, FONTS[i]).apply()
        }
    }

    companion object {
        /**
         * Order matters: index 0 is the default when nothing is stored, and sheet indices map
         * straight onto this list.
         */
        val FONTS = listOf("sans-serif", "serif", "monospace", "sans-serif-condensed")
    }
}

/** Runs work on the main thread, at once when already there. */
class MainThreadDispatcher : DispatchTarget {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * item must be a Runnable, or the cast throws ClassCastException. On the main thread the work
     * finishes before dispatch returns; from any other thread it is queued and runs later.
     */
    override fun dispatch(item: Any?) {
        val work = item as Runnable
        if (Looper.myLooper() == Looper.getMainLooper()) work.run() else handler.post(work)
    }
}

/** The theme-colour sheet. */
class ThemeEntry(fragment: ThemeEditorFragment) : EditorSheet(fragment, R.string.theme_editor_theme_color) {
    /**
     * Each ThemeEntry gets its own MainThreadDispatcher.
     */
    @JvmField
    val dispatcher: DispatchTarget = MainThreadDispatcher()
}

/** Offers the wallpaper's colours, the current one checked; the one picked goes to callback. */
class ThemeApplyTask(
    private val palette: WallpaperPalette?,
    private val entry: ThemeEntry,
    private val selectedColor: Int?,
    private val callback: ApplyCallback,
) : Runnable {
    /**
     * Does nothing when there is no palette.
     */
    override fun run() {
        val colors = palette?.colors ?: return
        // Labels each colour with its RGB hex and drops the alpha: 0xFF3366CC becomes "#3366CC".
        // The colour itself tints the button.
        val options = colors.map { String.format("#%06X", it and 0xFFFFFF) to it }
        // Checks the picked colour, or the seed when nothing has been picked. A colour missing
        // from the palette gives -1 and nothing is checked. callback suspends, so it is launched
        // in the fragment's lifecycle scope and is cancelled if that lifecycle is destroyed.
        entry.show(options, colors.indexOf(selectedColor ?: palette.seedColor)) { i ->
            entry.fragment.lifecycleScope.launch { callback(colors[i]) }
        }
    }
}

/** 5: stores the theme colour picked; the preview follows the preference. */
class ApplyCallback(private val fragment: ThemeEditorFragment, continuation: Continuation<*>?, private val index: Int) :
    suspend (Int) -> Unit {
    /**
     * fragment.themeColors must hold a ThemeColorManager, or the cast throws.
     */
    override suspend fun invoke(color: Int) {
        (fragment.themeColors.value as ThemeColorManager).setSeedColor(color, false)
    }
}

/** Screens' shared state: work and values are handed on through dispatcher. */
class ThemeHolder(@JvmField val context: Context) : ThemeCatalog() {
    /**
     * Carries both kinds of traffic: Runnables through dispatch(item) and values through
     * dispatch(key, value), which shadowLazy then reads.
     */
    @JvmField
    val dispatcher = HolderDispatcher()

    /** Takes the list's scroll state. */
    @JvmField
    val scrollStateDispatcher = HolderDispatcher()

    /** The value last handed to dispatcher, e.g. the preview's shadow. */
    @JvmField
    val shadowLazy: Lazy<Any?> = object : Lazy<Any?> {
        // Reads through on every access, so it returns the newest value rather than a cached one,
        // and null before anything is dispatched.
        override val value: Any? get() = dispatcher.latest.value
        // Always reports initialised, because there is nothing to compute.
        override fun isInitialized() = true
    }
}

/** Runs work on the main thread; dispatch(key, value) makes value the latest. */
class HolderDispatcher : DispatchTarget {
    private val main = MainThreadDispatcher()
    /**
     * Starts at null. A StateFlow skips a value equal to the current one, so collectors see only
     * changes.
     */
    val latest = MutableStateFlow<Any?>(null)

    /**
     * Delegates to a MainThreadDispatcher, so the same cast rule and the inline-or-post behaviour
     * apply.
     */
    override fun dispatch(item: Any?) = main.dispatch(item)

    /**
     * Each call replaces the latest value.
     */
    fun dispatch(key: Any?, value: Any?) {
        latest.value = value
    }
}

/** 25: opens the launcher's global settings. */
class ThemeHolderAction(private val index: Int, private val holder: ThemeHolder) : Runnable {
    /**
     * setClassName looks the activity up in holder.context's package. FLAG_ACTIVITY_NEW_TASK is
     * required when that context is not an Activity.
     */
    override fun run() {
        val intent = Intent().setClassName(holder.context, SETTINGS_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            holder.context.startActivity(intent)
        } catch (e: RuntimeException) {
            Toast.makeText(holder.context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val SETTINGS_ACTIVITY = "dralalio.launcher.settings.SettingsActivity"
    }
}

object ViewBounds {
    /** The view's bounds on the screen. */
    @JvmStatic
    fun getBottomSpace(view: View): Rect {
        // getLocationOnScreen fills x and y of the top-left corner, and the width and height give
        // the rest. A 100×40 view at (10, 200) gives Rect(10, 200, 110, 240).
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
