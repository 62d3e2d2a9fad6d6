/*
 * Small callables and listeners that the theme editor wires into its views and flows. Services and
 * sheets come on demand through FragmentInjector and SheetHolder. The suspend callables collect
 * the wallpaper, palette and editor-state flows and push each value into the crop view, toolbar,
 * controls and preview. PreviewContainerUpdater builds the ThemeEditorPresenter on the first
 * palette and stores it on the fragment, so later values only rebind it. The layout and inset
 * listeners keep the crop window, preview scale and guidelines matched to the laid-out views.
 */
package app.core

import kotlin.Pair
import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout
import dralalio.launcher.theming.ThemeColorManager
import dralalio.launcher.theming.editor.WallpaperCropView
import dralalio.launcher.ui.LoadingAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The app service that a theme-editor property takes, by index. */
class FragmentInjector(private val fragment: Fragment, private val index: Int) : () -> Any {
    /**
     * Looks the type up in ContainerHolder.current by index, using the types that
     * ThemeEditorModule registers. Any other index, including 1–4, 10 and 13, throws
     * IllegalStateException.
     */
    override fun invoke(): Any = ContainerHolder.current.get(
        when (index) {
            0 -> AppListRepository::class.java
            5 -> ErrorReporter::class.java
            6 -> SharedPreferences::class.java
            7 -> ThemeColorManager::class.java
            8 -> WallpaperEventsImpl::class.java
            9 -> PreviewCache::class.java
            11 -> IconPackManagerImpl::class.java
            12 -> DesktopRepositoryImpl::class.java
            14 -> ThemeHolder::class.java
            else -> error("The theme editor is given no service $index")
        },
    )
}

/** A sheet made the first time it is asked for. */
class SheetHolder(private val factory: SheetFactory) : Lazy<Any> {
    private var sheet: Any? = null

    /**
     * The first read runs the factory and caches the result, and later reads return that same
     * sheet. isInitialized stays false until the first read.
     */
    override val value: Any
        get() = sheet ?: factory().also { sheet = it }

    override fun isInitialized() = sheet != null
}

/** 0: the icon-pack sheet, 1: the fonts sheet, 2: the theme-colour sheet. */
class SheetFactory(private val fragment: ThemeEditorFragment, private val index: Int) : () -> Any {
    /**
     * Any index other than 0 or 1 builds a ThemeEntry.
     */
    override fun invoke(): Any = when (index) {
        0 -> IconPackSheet(fragment)
        1 -> dralalio.launcher.text.TextItem(fragment)
        else -> ThemeEntry(fragment)
    }
}

object SdkVersions {
    /**
     * The typed Parcelable getters exist from API 33. The flag is read once, when the object is
     * first used.
     */
    val supportsTypedParcelables = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

object FastOutInterpolator {
    /**
     * A cubic Bézier with control points (0.4, 0) and (1, 1): it starts slowly and speeds up into
     * the end.
     */
    @JvmField
    val INSTANCE: TimeInterpolator = PathInterpolator(0.4f, 0f, 1f, 1f)
}

object LinearOutInterpolator {
    /**
     * Control points (0, 0) and (0.2, 1): it moves fast at first and eases to a stop.
     */
    @JvmField
    val INSTANCE: TimeInterpolator = PathInterpolator(0f, 0f, 0.2f, 1f)
}

class DisplayProperties(val width: Int, val height: Int)

/** The size of the whole display, in pixels. */
fun getDisplayProperties(activity: Activity): DisplayProperties {
    /**
     * From API 30 the size comes from the current window's bounds; older versions use the
     * resources' display metrics.
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = activity.windowManager.currentWindowMetrics.bounds
        return DisplayProperties(bounds.width(), bounds.height())
    }
    val metrics = activity.resources.displayMetrics
    return DisplayProperties(metrics.widthPixels, metrics.heightPixels)
}

/**
 * Returns pixels scaled by density and not rounded; for example, 8dp at density 2.5 gives 20.0.
 */
fun Context.getDimen(id: Int): Float = resources.getDimension(id)

/** Emits a new count at the start and after each change of the preferences. */
fun observePreferenceChanges(preferences: SharedPreferences): Flow<Long> = callbackFlow {
    // The count starts at 0 and adds 1 per change, so no emission equals the one before it. A
    // StateFlow or distinctUntilChanged further down therefore never drops a change as a repeat.
    var changes = 0L
    send(changes)
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(++changes) }
    preferences.registerOnSharedPreferenceChangeListener(listener)
    // awaitClose keeps the flow open until the collector cancels, then unregisters the listener.
    // Its lambda also keeps a strong reference to the listener, which SharedPreferences holds only
    // weakly.
    awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}

/** 19: a style picked in the at-a-glance screen is shown in the preview. */
class EditorResultCallback(private val index: Int, private val fragment: ThemeEditorFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK refreshes the preview; a cancelled screen leaves it as it was.
        if (result.resultCode == Activity.RESULT_OK) fragment.refreshPreview()
    }
}

/** The crop window's part of the image, as a new bitmap. */
class CropTask(private val cropView: WallpaperCropView, private val bitmap: Bitmap, private val index: Int) :
    suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = cropView.crop(bitmap)
}

/**
 * 15 (guidelines): keeps the top and bottom guidelines clear of the system bars.
 * With a fragment: fades the preview and the hint while the image is dragged or zoomed.
 */
class ThemeEditorObserver private constructor(private val second: View, private val third: View?, private val first: Any) :
    OnApplyWindowInsetsListener, WallpaperCropView.OnInteractionStateChangedListener {

    /**
     * In the guideline form, top becomes first, bottom becomes second and there is no third view.
     */
    constructor(index: Int, top: Guideline, bottom: Guideline) : this(bottom, null, top)

    /**
     * In the fragment form, the chip becomes second and the preview container third, so the two
     * fade together.
     */
    constructor(fragment: ThemeEditorFragment, chip: Chip, previewContainer: ViewGroup) : this(chip, previewContainer, fragment)

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        (first as Guideline).setGuidelineBegin(bars.top)
        (second as Guideline).setGuidelineEnd(bars.bottom)
        // The insets are returned unconsumed, so views further down still receive them.
        return insets
    }

    override fun onInteractionStateChanged(interacting: Boolean) {
        third?.let { ThemeEditorFragment.fadeView(it, interacting) }
        ThemeEditorFragment.fadeView(second, interacting)
    }
}

/** Keeps the crop window on the dummy and scales the full-size preview down onto it. */
class EditorImageCropListener(
    private val cropView: WallpaperCropView,
    private val metrics: DisplayProperties,
    private val root: View,
    private val dummy: View,
    private val previewContainer: ViewGroup,
) : View.OnLayoutChangeListener {
    /**
     * Runs after every layout of the observed view. Each rect is offset into root's coordinates so
     * the views can be compared whatever their nesting. All of them must be descendants of root,
     * or the offset call throws IllegalArgumentException.
     */
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        val parent = root as ViewGroup
        val target = Rect(0, 0, dummy.width, dummy.height).also { parent.offsetDescendantRectToMyCoords(dummy, it) }
        val crop = Rect(0, 0, cropView.width, cropView.height).also { parent.offsetDescendantRectToMyCoords(cropView, it) }
        val container = Rect(0, 0, 0, 0).also { parent.offsetDescendantRectToMyCoords(previewContainer, it) }
        // The dummy's rect is shifted by the crop view's origin to get the window in the crop
        // view's own coordinates. For example, a dummy at (100, 300) and a crop view at (0, 200)
        // give a window starting at (100, 100).
        cropView.setCropWindow(RectF(target).apply { offset(-crop.left.toFloat(), -crop.top.toFloat()) })
        // One scale, taken from widths alone, is used for both axes, which keeps the preview's
        // aspect ratio. For example, a 1080 px display and a 540 px dummy give 0.5.
        val scale = dummy.width.toFloat() / metrics.width
        // With the pivot at the top-left, scaling shrinks toward the origin, so the translation
        // below can line that corner up with the dummy.
        previewContainer.pivotX = 0f
        previewContainer.pivotY = 0f
        previewContainer.scaleX = scale
        previewContainer.scaleY = scale
        // Layout offsets ignore the existing translation, so repeated layouts set the same value
        // rather than adding to it.
        previewContainer.translationX = (target.left - container.left).toFloat()
        previewContainer.translationY = (target.top - container.top).toFloat()
    }
}

/** 0: shows a wallpaper state in the crop view; 1: locks it unless the editor state allows cropping. */
class WallpaperViewUpdater<T>(private val cropView: WallpaperCropView, private val index: Int) : suspend (T) -> Unit {
    override suspend fun invoke(value: T) {
        // Any index other than 0 treats the value as an EditorState and allows interaction only
        // for EDITING.
        when (index) {
            // NewWallpaper only swaps the bitmap and leaves interaction as it was.
            // CurrentWallpaper turns interaction off first. Any other value is ignored.
            0 -> when (value) {
                is NewWallpaper -> cropView.setBitmap(value.bitmap)
                is CurrentWallpaper -> {
                    cropView.setInteractionEnabled(false)
                    cropView.setBitmap(value.bitmap)
                }
            }
            else -> cropView.setInteractionEnabled(value == EditorState.EDITING)
        }
    }
}

/** Shows the toolbar once the editor has a state. */
class ToolbarStateCollector(
    private val editorState: Flow<EditorState>,
    private val toolbar: FloatingToolbarLayout,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect returns only when the flow completes, so this runs for as long as the collecting
        // scope lives.
        editorState.collect {
            if (toolbar.visibility != View.VISIBLE) {
                // Only the first state after the toolbar was hidden starts the fade. Alpha is set
                // to 0 before the toolbar becomes visible, so it never shows at full opacity
                // before fading in over 300 ms.
                toolbar.alpha = 0f
                toolbar.visibility = View.VISIBLE
                toolbar.animate().alpha(1f).setDuration(300L).start()
            }
        }
    }
}

/** Once the wallpaper's colours are known: hides the loading animation and turns the controls on. */
class EditorControlsUpdater(
    private val cropView: WallpaperCropView,
    private val closeButton: MaterialButton,
    private val applyButton: MaterialButton,
    private val loadingView: LoadingAnimationView,
    private val hint: Chip,
    private val toolbar: FloatingToolbarLayout,
    private val buttons: List<MaterialButton>,
) : suspend (WallpaperPalette) -> Unit {
    override suspend fun invoke(colors: WallpaperPalette) {
        loadingView.hide()
        cropView.isEnabled = true
        closeButton.isEnabled = true
        applyButton.isEnabled = true
        // The apply icon takes the palette's seed colour; it is set each time a palette arrives.
        applyButton.iconTint = ColorStateList.valueOf(colors.seedColor)
        buttons.forEach { it.isEnabled = true }
    }
}

/** Joins the editor state and the preference changes into one value. */
class EditorStateCombiner(private val first: Int, private val second: Int) : suspend (EditorState, Long) -> Pair<EditorState, Long> {
    /**
     * The preference count travels along with the state, so a preference change gives a new pair
     * even while the editor state stays the same.
     */
    override suspend fun invoke(state: EditorState, changes: Long) = state to changes
}

/** Builds the preview the first time, then re-colours it. */
class PreviewContainerUpdater(
    private val fragment: ThemeEditorFragment,
    private val previewContainer: ViewGroup,
    private val index: Int,
) : suspend (WallpaperPalette, Pair<EditorState, Long>) -> Unit {
    override suspend fun invoke(colors: WallpaperPalette, state: Pair<EditorState, Long>) {
        // Because the presenter is stored on the fragment, only the first call builds it and adds
        // its preview, and later calls only rebind colours.
        var presenter = fragment.themeEditorPresenter
        if (presenter == null) {
            presenter = ThemeEditorPresenter(
                previewContainer.context,
                fragment.viewScope(),
                fragment.preferences.value as SharedPreferences,
                fragment.appListRepository.value as AppListRepository,
                fragment.previewCache.value as PreviewCache,
            )
            previewContainer.addView(
                presenter.desktopPreview,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )
            fragment.themeEditorPresenter = presenter
            // bind runs before reload so that reload already has the palette for its fallback icon
            // colour and for its closing rebind.
            presenter.bind(colors)
            // reload suspends while the apps load on the IO dispatcher, so the first call returns
            // only once the grid is filled.
            presenter.reload()
        }
        presenter.bind(colors)
    }
}

/** Reports a wallpaper that can't be read and leaves the editor. */
class EditorEventCollector(private val fragment: ThemeEditorFragment, private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Handles each event until the scope is cancelled: it reports it with a null first
        // argument, then calls saveAppliedState(false), the same exit as back.
        fragment.viewModel.events.collect {
            (fragment.errorHandler.value as ErrorReporter).report(null, it)
            fragment.saveAppliedState(false)
        }
    }
}

/** Back leaves the editor like its close button. */
class EditorBackCallback(private val fragment: ThemeEditorFragment, private val root: View) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The callback is enabled from construction, so it takes every back press while it is
        // registered.
        fragment.saveAppliedState(false)
    }
}

/** Reloads the preview. */
class PresenterRefreshTask(private val presenter: ThemeEditorPresenter, private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.reload()
}
