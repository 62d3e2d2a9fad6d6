/*
 * Handles clicks on theme-editor controls by running one action, chosen by an integer code given
 * at construction, against a single fragment. Code 0 saves state and code 1 starts a job in the
 * fragment's lifecycle scope. Code 2 opens the styles screen with a scale-up animation and the
 * current palette. Code 3 starts a job on the fonts sheet, code 4 applies the selected colour
 * using the wallpaper palette, and any other code dispatches an action to the settings holder.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.text.TextItem;

import kotlin.Lazy;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value outside 0 to 4 falls through to the default branch.
     */
    public final int action;
    public final ThemeEditorFragment fragment;

    public ActionClickListener(ThemeEditorFragment themeEditorFragment, int i) {
        this.action = i;
        this.fragment = themeEditorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityOptionsCompat options;
        switch (this.action) {
            case 0:
                this.fragment.saveAppliedState(false);
                return;
            case 1:
                ThemeEditorFragment themeEditorFragment = this.fragment;
                // The job runs in the fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed rather than outliving the screen.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(themeEditorFragment), null, 0, new ThemeEditorJob(themeEditorFragment, null, 0), 3);
                return;
            case 2:
                AnalyticsLogging.track(Analytics.Companion, "menu_open_at_a_glance_styles");
                ThemeEditorFragment themeEditorFragment2 = this.fragment;
                // The colour state can still be null if the flow has not produced a value; the
                // screen is then opened without palette extras.
                ThemeState themeState = (ThemeState) themeEditorFragment2.getViewModel().colorFlow.state.getValue();
                Bundle bundle = null;
                if (themeState != null) {
                    int i = themeState.palette.colorFamily;
                    TextureSource textureSource = themeState.combinedPalettes;
                    bundle = new Bundle();
                    bundle.putInt("arg_material_you_fallback_color_family", i);
                    bundle.putParcelable("arg_combined_anycons_palettes", textureSource);
                }
                Context context = view.getContext();
                ActivityResultLauncher<Intent> resultLauncher = themeEditorFragment2.resultLauncher;
                Intent intent = new Intent(context, (Class<?>) AtAGlanceStylesActivity.class);
                intent.setSourceBounds(ViewBounds.getBottomSpace(view));
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                int measuredWidth = view.getMeasuredWidth();
                int measuredHeight = view.getMeasuredHeight();
                // Scale up from the centered square of the clicked view
                if (measuredWidth >= measuredHeight) {
                    // For a view 300 wide and 100 high, the offset is (300 - 100) / 2 = 100, so
                    // the animation starts from the 100 by 100 square at x = 100.
                    int i2 = (measuredWidth - measuredHeight) / 2;
                    options = ActivityOptionsCompat.makeScaleUpAnimation(view, i2, 0, measuredHeight, measuredHeight);
                } else {
                    int i3 = (measuredHeight - measuredWidth) / 2;
                    options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, i3, measuredWidth, measuredWidth);
                }
                // If the launch throws, the click ends with a short error toast instead of
                // crashing.
                try {
                    resultLauncher.launch(intent, options);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                // The fonts sheet is held lazily, so the first click here is what creates it.
                TextItem textItem = (TextItem) ((Lazy) this.fragment.getFontsSheet()).getValue();
                CoroutineLauncher.launch(textItem.scope, null, 0, new TextItemJob(textItem, null, 0), 3);
                return;
            case 4:
                ThemeEditorFragment themeEditorFragment3 = this.fragment;
                Object value = themeEditorFragment3.getViewModel().wallpaperFlow.state.getValue();
                // A wallpaper value is required; a missing one fails here with an
                // IllegalStateException instead of later inside the task.
                if (value == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                WallpaperSource wallpaperSource = (WallpaperSource) value;
                ThemeState themeState2 = (ThemeState) themeEditorFragment3.getViewModel().colorFlow.state.getValue();
                // With no colour state, the click does nothing further once the wallpaper check
                // has passed.
                if (themeState2 != null) {
                    ThemeEntry themeEntry = (ThemeEntry) themeEditorFragment3.getThemeColorSheet().getValue();
                    themeEntry.dispatcher.dispatch(new ThemeApplyTask(wallpaperSource.palette, themeEntry, themeState2.selectedColor, new ApplyCallback(themeEditorFragment3, null, 5)));
                    return;
                }
                return;
            default:
                ThemeHolder themeHolder = (ThemeHolder) ((Lazy) this.fragment.getSettingsNavigator()).getValue();
                ((DispatchTarget) themeHolder.dispatcher).dispatch(new ThemeHolderAction(25, themeHolder));
                return;
        }
    }
}
