/*
 * Lets the user position a wallpaper in a crop view over a live launcher preview and then apply
 * it. onCreate stores the wallpaper source argument in the view model's saved state. onViewCreated
 * sizes the crop target and preview container to the display and subscribes view-scoped collectors
 * to the view model's flows. It also wires the toolbar, apply, close and back actions. Preference,
 * icon pack, app list and desktop listeners are added in onStart and removed in onStop, and they
 * forward changes to themeEditorPresenter while one is set.
 */
package app.core

import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.transition.Fade
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeColorManager
import dralalio.launcher.theming.editor.WallpaperCropView
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.ui.LoadingAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeEditorFragment : Fragment(R.layout.theme_editor_fragment),
    SharedPreferences.OnSharedPreferenceChangeListener,
    IconPackChangeListener,
    AppListChangeListener,
    DesktopChangeListener {

    /**
     * Every callback that uses the presenter checks it for null first; onDestroyView clears it, so
     * events that arrive while no view exists do nothing.
     */
    var themeEditorPresenter: ThemeEditorPresenter? = null

    /**
     * Each Lazy builds its dependency on the first .value access under a lock, using a
     * FragmentInjector bound to this fragment and an index; callers cast the Any result to the
     * type they need at each use site.
     */
    val preferences: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 6))

    val themeColors: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 7))

    val wallpaperEvents: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 8))

    val previewCache: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 9))

    /**
     * The three SheetHolder fields each wrap a SheetFactory for this fragment with a distinct
     * index (0, 1 and 2).
     */
    val iconPackSheet = SheetHolder(SheetFactory(this, 0))

    val fontManager: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 10))

    val iconPackManager: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 11))

    val desktopRepository: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 12))

    val glanceManager: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 13))

    val settingsNavigator: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 14))

    val appListRepository: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 0))

    val themeRepository: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 1))

    val eventBus: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 2))

    val wallpaperRepository: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 3))

    val fontsSheet = SheetHolder(SheetFactory(this, 1))

    val iconShapeManager: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 4))

    val themeColorSheet = SheetHolder(SheetFactory(this, 2))

    val errorHandler: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInjector(this, 5))

    val viewModel: ThemeEditorViewModel by viewModels()

    /**
     * Built as a field initializer, so it reads preferences.value while the fragment is
     * constructed, and that lazy resolves before onCreate runs.
     */
    val preferenceChanges = observePreferenceChanges(preferences.value as SharedPreferences)

    /**
     * registerForActivityResult has to be called before the fragment reaches the created state,
     * which is why the launcher is created in a field initializer and not in a lifecycle method.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditorResultCallback(19, this))

    /**
     * Every failure path hides the loading view, lets the crop view be moved again, reports the
     * error and returns without leaving the editor. Only full success reaches saveAppliedState,
     * which pops this fragment.
     */
    suspend fun applyWallpaper(cropView: WallpaperCropView, loadingView: LoadingAnimationView) {
        // Shown before any branch, so each exit path below has its own matching hide call.
        loadingView.show()

        // Only a newly picked wallpaper has to be cropped, saved and applied.
        if (viewModel.wallpaperState.value !is CurrentWallpaper) {
            // A null source bitmap means there is nothing to crop; it takes the same failure path
            // as a crop that returns null.
            val source = cropView.bitmap
            val bitmap: Bitmap? = if (source == null) {
                null
            } else {
                // Interaction is turned off before the crop starts so the region cannot move while
                // CropTask runs on Dispatchers.Default; withContext suspends until the crop result
                // comes back.
                cropView.setInteractionEnabled(false)
                withContext(Dispatchers.Default, CropTask(cropView, source, 11))
            }
            if (bitmap == null) {
                loadingView.hide()
                cropView.setInteractionEnabled(true)
                (errorHandler.value as ErrorReporter).report(null, IllegalStateException("Failed to apply wallpaper"))
                return
            }

            // saveWallpaper returns a Result. The bitmap is recycled right after this call whether
            // the save worked or not, so it must not be touched past this point.
            val saveResult = viewModel.saveWallpaper(bitmap)
            bitmap.recycle()
            val saveError = saveResult.exceptionOrNull()
            if (saveError != null) {
                loadingView.hide()
                cropView.setInteractionEnabled(true)
                (errorHandler.value as ErrorReporter).report(null, saveError as WallpaperException)
                return
            }

            (requireActivity() as BaseActivity).wallpaperChanged = true
            // The activity's wallpaperChanged flag is set once the save has succeeded and before
            // applying, so it stays set even when applying to BOTH targets fails and returns
            // below.
            val applyResult = viewModel.applyWallpaper(WallpaperTarget.BOTH)
            val applyError = applyResult.exceptionOrNull()
            if (applyError != null) {
                loadingView.hide()
                cropView.setInteractionEnabled(true)
                (errorHandler.value as ErrorReporter).report(null, applyError as WallpaperException)
                return
            }
        }

        // Reached both after a new wallpaper is applied and when the state is CurrentWallpaper; if
        // colors are still null, the seed color is left unchanged.
        val colors = viewModel.wallpaperColors.value
        if (colors != null) {
            (themeColors.value as ThemeColorManager).setSeedColor(colors.seedColor, true)
        }
        loadingView.hide()
        (wallpaperEvents.value as WallpaperEventsImpl).wallpaperApplied.emit(true)
        (previewCache.value as PreviewCache).clear()
        // saveAppliedState pops this fragment, so it has to come last, after the event is emitted
        // and the preview cache is cleared.
        saveAppliedState(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Load view references.
        val guidelineTop = view.findViewById<Guideline>(R.id.guideline_top)
        val guidelineBottom = view.findViewById<Guideline>(R.id.guideline_bottom)

        val cropTargetDummy = view.findViewById<View>(R.id.wallpaper_crop_target_dummy)
        val wallpaperView = view.findViewById<WallpaperCropView>(R.id.wallpaper_view)
        val previewContainer = view.findViewById<ViewGroup>(R.id.preview_container)
        val closeButton = view.findViewById<MaterialButton>(R.id.button_back)
        val applyButton = view.findViewById<MaterialButton>(R.id.button_apply)

        val loadingAnimationView = view.findViewById<LoadingAnimationView>(R.id.loading_animation_view)
        val wallpaperHint = view.findViewById<Chip>(R.id.wallpaper_hint)

        val actionsToolbar = view.findViewById<FloatingToolbarLayout>(R.id.actions_toolbar)

        val iconPackButton = actionsToolbar.findViewById<MaterialButton>(R.id.button_icon_pack)
        val styleButton = actionsToolbar.findViewById<MaterialButton>(R.id.button_at_a_glance_style)
        val fontsButton = actionsToolbar.findViewById<MaterialButton>(R.id.button_fonts)
        val colorButton = actionsToolbar.findViewById<MaterialButton>(R.id.button_theme_color)
        val settingsButton = actionsToolbar.findViewById<MaterialButton>(R.id.button_global_settings)
        // The same list is passed to EditorControlsUpdater below, so a button added here is also
        // covered there.
        val toolbarButtons = listOf(iconPackButton, styleButton, fontsButton, colorButton, settingsButton)
        for (button in toolbarButtons) {
            // The tooltip reuses the contentDescription, so each toolbar button shows its
            // description on long-press.
            TooltipCompat.setTooltipText(button, button.contentDescription)
        }

        val ctx = view.context
        // The display width and height set both the crop ratio and the preview container size. For
        // example, 1080 by 2400 gives the ratio "1080:2400" and a container of 1080 by 2400
        // pixels.
        val metrics = getDisplayProperties(requireActivity())

        // The insets listener is given only the two guidelines, so inset handling changes their
        // positions and not the root view's padding.
        ViewCompat.setOnApplyWindowInsetsListener(view, ThemeEditorObserver(15, guidelineTop, guidelineBottom))

        // Crop view will use device screen ratio for areas.
        val dummyParams = cropTargetDummy.layoutParams as ConstraintLayout.LayoutParams
        dummyParams.dimensionRatio = "${metrics.width}:${metrics.height}"
        cropTargetDummy.layoutParams = dummyParams
        // The listener runs after each layout of the dummy, so it sees the size produced by the
        // ratio above, and it receives every view it needs to place the crop area and the preview.
        cropTargetDummy.addOnLayoutChangeListener(EditorImageCropListener(wallpaperView, metrics, view, cropTargetDummy, previewContainer))
        // The backdrop overlay is drawn at 45% alpha.
        wallpaperView.setBackdropOverlayAlpha(0.45f)
        wallpaperView.setCornerRadius(ctx.getDimen(R.dimen.corner_radius_large))

        // Finally, set the width and height for our preview container.
        val containerParams = previewContainer.layoutParams as ConstraintLayout.LayoutParams
        // The raw display pixel sizes are used, so the preview is laid out at full screen size.
        containerParams.width = metrics.width
        containerParams.height = metrics.height
        previewContainer.layoutParams = containerParams

        // obtain flows
        val editorState = viewModel.editorState.filterNotNull()
        val wallpaperColors = viewModel.wallpaperColors.filterNotNull()

        // Each collector runs in viewScope, which is tied to viewLifecycleOwner, so it is
        // cancelled when the view is destroyed and started again when onViewCreated runs next.
        viewModel.wallpaperState.onEach(WallpaperViewUpdater(wallpaperView, 0)).launchIn(viewScope())
        // This collector is launched directly, and it takes the filtered editor state flow and the
        // toolbar as constructor arguments.
        viewScope().launch(block = ToolbarStateCollector(editorState, actionsToolbar, 27))
        editorState.onEach(WallpaperViewUpdater(wallpaperView, 1)).launchIn(viewScope())
        wallpaperColors.onEach(
            EditorControlsUpdater(
                wallpaperView,
                closeButton,
                applyButton,
                loadingAnimationView,
                wallpaperHint,
                actionsToolbar,
                toolbarButtons,
            ),
        ).launchIn(viewScope())
        // The unchecked cast gives WallpaperHintTask the suspend (ChipState) -> Unit type that
        // onEach expects for hint states.
        @Suppress("UNCHECKED_CAST")
        viewModel.hintState.onEach(WallpaperHintTask(wallpaperHint, this, view, null, 2) as suspend (ChipState) -> Unit).launchIn(viewScope())

        // combine emits only after both flows have emitted once, and then again on each later
        // emission from either; distinctUntilChanged drops repeats of an equal combined value, so
        // identical input does not rebuild the preview.
        val editorPreferences = combine(editorState, preferenceChanges, EditorStateCombiner(3, 6))
            .distinctUntilChanged()
        // The preview container is updated only after wallpaper colors and the combined editor
        // preferences have both emitted.
        combine(wallpaperColors, editorPreferences, PreviewContainerUpdater(this, previewContainer, 1))
            .launchIn(viewScope())

        // ActionClickListener indices 0 to 5 each bind one control: 0 is the close button and 1 to
        // 5 are the toolbar buttons below.
        closeButton.setOnClickListener(ActionClickListener(this, 0))

        // The apply listener receives the crop view, the hint chip and the loading view, which are
        // the views that applyWallpaper works on.
        applyButton.setOnClickListener(
            CropButtonClickListener(applyButton, wallpaperView, wallpaperHint, this, loadingAnimationView),
        )

        wallpaperView.setOnInteractionStateChangedListener(
            ThemeEditorObserver(this, wallpaperHint, previewContainer),
        )

        iconPackButton.setOnClickListener(ActionClickListener(this, 1))
        styleButton.setOnClickListener(ActionClickListener(this, 2))
        fontsButton.setOnClickListener(ActionClickListener(this, 3))
        colorButton.setOnClickListener(ActionClickListener(this, 4))
        settingsButton.setOnClickListener(ActionClickListener(this, 5))

        viewScope().launch(block = EditorEventCollector(this, 1))
        // The back callback is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not stacked on view recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, EditorBackCallback(this, view))
    }

    /**
     * A no-op; the editor does not react to this event.
     */
    override fun onAppsLoaded() = Unit

    /**
     * The result is set before the pop so a listener registered on the parent manager under this
     * request key receives the flag.
     */
    fun saveAppliedState(wallpaperApplied: Boolean) {
        val result = Bundle()
        result.putBoolean(KEY_WALLPAPER_APPLIED, wallpaperApplied)
        parentFragmentManager.setFragmentResult(WALLPAPER_APPLIED_FRAGMENT_RESULT, result)
        parentFragmentManager.popBackStack()
    }

    override fun refreshPreview() {
        val presenter = themeEditorPresenter
        if (presenter != null) {
            // The refresh runs in the presenter's own scope rather than viewScope, and nothing
            // happens when no presenter is set.
            presenter.scope.launch(block = PresenterRefreshTask(presenter, 14))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The editor fades out when it leaves.
        exitTransition = Fade()

        // requireArguments throws if the fragment was created without a bundle.
        val args = requireArguments()
        // The typed getParcelable overload is used where SdkVersions allows it and the untyped one
        // otherwise; a null result from either throws, so the editor cannot start without a
        // source.
        val wallpaperSource: Parcelable = (
            if (SdkVersions.supportsTypedParcelables) {
                args.getParcelable(ARGUMENT_WALLPAPER_SOURCE, WallpaperSource::class.java)
            } else {
                args.getParcelable(ARGUMENT_WALLPAPER_SOURCE)
            }
            ) ?: throw IllegalArgumentException("missing WallpaperSource argument")
        // Written to the view model's SavedStateHandle under "state_wallpaper_source", where it is
        // kept across process recreation.
        viewModel.savedStateHandle.set("state_wallpaper_source", wallpaperSource as WallpaperSource)
    }

    override fun onIconPackChanged() {
        themeEditorPresenter?.refresh()
    }

    override fun onIconPackManagerChanged(manager: IconPackManager) = Unit

    override fun onStart() {
        super.onStart()
        (preferences.value as SharedPreferences).registerOnSharedPreferenceChangeListener(this)

        (iconPackManager.value as IconPackManagerImpl).listeners.add(this)
        (appListRepository.value as AppListRepository).listeners.add(this)
        (desktopRepository.value as DesktopRepositoryImpl).listeners.add(this)

        // On phones the orientation is locked while the editor is started; tablets stay
        // unrestricted, and onStop sets it back to UNSPECIFIED in both cases.
        val tablet = resources.getBoolean(R.bool.is_tablet)
        requireActivity().requestedOrientation = if (tablet) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    override fun onAppsReset() = Unit

    /**
     * Valid only while a view exists; viewLifecycleOwner throws before onCreateView and after
     * onDestroyView.
     */
    fun viewScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

    override fun onLoadingChanged(loading: Boolean) = Unit

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only these three keys are handled; other keys and a null key are ignored.
        when (key) {
            KEY_ICON_SIZE_PERCENTAGE -> {
                val presenter = themeEditorPresenter
                if (presenter != null) {
                    // The size comes from iconSettings.iconSize() rather than from the changed
                    // preference value.
                    presenter.desktopPreview.setIconSize((presenter.iconSettings as IconSettings).iconSize())
                }
            }
            KEY_HIDE_SCROLLBAR_IN_HOME -> {
                val presenter = themeEditorPresenter
                if (presenter != null) {
                    val desktopPreview = presenter.desktopPreview
                    val scrollbar = desktopPreview.scrollbar as PreviewScrollbar
                    // The scrollbar is enabled when hideScrollbar is false, and the host view is
                    // invalidated so the change is drawn right away.
                    scrollbar.enabled = !(desktopPreview.homeSettings as HomeSettings).hideScrollbar.get()
                    scrollbar.hostView.invalidate()
                }
            }
            KEY_HIDE_DESKTOP_LABELS -> {
                val presenter = themeEditorPresenter
                if (presenter != null) {
                    // When the key is absent the default is false, so labels are shown.
                    val hideLabels = presenter.preferences.getBoolean(KEY_HIDE_DESKTOP_LABELS, false)
                    presenter.desktopPreview.setLabelsHidden(hideLabels)
                }
            }
        }
    }

    override fun onDesktopChanged() {
        themeEditorPresenter?.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that listener callbacks arriving before onStop skip the preview and do not
        // touch views that are gone.
        themeEditorPresenter = null
    }

    override fun onStop() {
        // Each listener added in onStart is removed here, so no callbacks reach a stopped
        // fragment.
        super.onStop()
        (preferences.value as SharedPreferences).unregisterOnSharedPreferenceChangeListener(this)

        (iconPackManager.value as IconPackManagerImpl).listeners.remove(this)
        (appListRepository.value as AppListRepository).listeners.remove(this)
        (desktopRepository.value as DesktopRepositoryImpl).listeners.remove(this)

        // Restores free rotation whether or not onStart locked it.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    companion object {
        /**
         * The three keys below name the fragment argument, the fragment result request and the
         * boolean inside that result.
         */
        private const val ARGUMENT_WALLPAPER_SOURCE = "arg_wallpaper_source"
        private const val WALLPAPER_APPLIED_FRAGMENT_RESULT = "themeEditor"
        private const val KEY_WALLPAPER_APPLIED = "hasAppliedWallpaper"

        /**
         * These must equal the keys the settings store under, or onSharedPreferenceChanged never
         * matches them.
         */
        private const val KEY_ICON_SIZE_PERCENTAGE = "dralalio.launcher.key.ICON_SIZE_PERCENTAGE"
        private const val KEY_HIDE_SCROLLBAR_IN_HOME = "dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME"
        private const val KEY_HIDE_DESKTOP_LABELS = "dralalio.launcher.key.HIDE_DESKTOP_LABELS"

        @JvmStatic
        fun fadeView(view: View, fast: Boolean) {
            // With fast set, the view dims to 0.25 alpha over 250 ms using FastOutInterpolator;
            // otherwise it returns to full alpha over 1250 ms using LinearOutInterpolator.
            view.animate().alpha(if (fast) 0.25f else 1.0f)
                .setDuration(if (fast) 250L else 1250L)
                .setInterpolator(if (fast) FastOutInterpolator.INSTANCE else LinearOutInterpolator.INSTANCE)
                .start()
        }
    }
}
