/*
 * Starts the wallpaper crop and apply step when the apply button is clicked. The listener locks
 * the UI, fades out the chip, and then runs ClickAction in a coroutine tied to the fragment's
 * lifecycle.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class CropButtonClickListener implements View.OnClickListener {

    public final MaterialButton applyButton;
    public final WallpaperCropView cropView;
    public final Chip chip;
    public final ThemeEditorFragment controller;
    public final LoadingAnimationView loadingView;

    public CropButtonClickListener(MaterialButton applyButton, WallpaperCropView cropView, Chip chip, ThemeEditorFragment controller, LoadingAnimationView loadingView) {
        this.applyButton = applyButton;
        this.cropView = cropView;
        this.chip = chip;
        this.controller = controller;
        this.loadingView = loadingView;
    }

    @Override
    public final void onClick(View v) {
        // Disabling the button and the crop view first stops repeat clicks and further crop edits
        // while the work runs. Nothing here enables them again.
        this.applyButton.setEnabled(false);
        this.cropView.setEnabled(false);
        this.cropView.setShouldDrawBackdrop(false);
        // The fade takes 250 ms, and DispatchRunnable is run on the chip only after the animation
        // ends.
        this.chip.animate().alpha(0.0f).setInterpolator(Interpolators.interpolator).setDuration(250L).withEndAction(new DispatchRunnable(17, this.chip));
        // lifecycleScope cancels the coroutine when the fragment's lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.controller), null, 0, new ClickAction(this.controller, this.cropView, this.loadingView, null, 1), 3);
    }
}
