/*
 * On every layout change, measures the shadow from the fixed offsets and the activity's layout and
 * preview views, then picks a corner radius and derives a signed light offset. It stores the
 * absolute light offset on the activity, dispatches a ShadowUpdate through the theme holder, and
 * updates the scroll view's preview bounds and scroll range. The activity's views, theme holder
 * and scroll view are read on each call, so they must be set before the listener fires.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;
import dralalio.launcher.themes.ClickScrollView;
import dralalio.launcher.themes.ThemesActivity;
import kotlin.math.MathKt;

public final class ShadowOffsetListener implements View.OnLayoutChangeListener {
    public final int offsetX;
    public final int offsetY;
    public final ThemesActivity activity;
    public final CornerParams cornerParams;

    public ShadowOffsetListener(int offsetX, int offsetY, ThemesActivity activity, CornerParams cornerParams) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.activity = activity;
        this.cornerParams = cornerParams;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                     int oldRight, int oldBottom) {
        ThemesActivity activity = this.activity;
        ConstraintLayout constraintLayout = activity.constraintLayout;
        View previewView = activity.previewView;
        ShadowMetrics metrics = ShadowCalculator.calculate(offsetX, offsetY, constraintLayout, previewView);
        float offset = metrics.distance, cornerRadius = DimenUtils.getDimen(activity, R.dimen.corner_radius_large);
        // The requested radius is used unless it is below the default one
        if (this.cornerParams != null && !(this.cornerParams.minRadius < cornerRadius)) {
            cornerRadius = this.cornerParams.minRadius;
        }
        /*
            3% of the X offset is taken and scaled according to the current scale of the shadow.
            Then the measured distance is subtracted.
         */
        float effYOffset = this.offsetX * 0.03f * metrics.scale;
        // For example, offsetX 100 and scale 1.5 give 4.5; with distance 2.2 this is
        // roundToInt(2.3), which is 2.
        int offsetLight = MathKt.roundToInt(effYOffset - offset);
        // Only the magnitude is kept on the activity; the signed value still goes into the update.
        activity.shadowOffset = Math.abs(offsetLight);
        ShadowUpdate update = new ShadowUpdate(metrics.scale, metrics.radius, cornerRadius, offsetX,
                offsetY, offsetLight);
        ThemeHolder holder = activity.themeHolder;
        // The update is dispatched before the scroll view fields change, so listeners see the new
        // shadow first.
        holder.dispatcher.dispatch(null, update);
        ClickScrollView scrollView = activity.scrollView;
        View view = activity.previewView;
        int scrollTop = view.getTop();
        view = activity.previewView;
        int scrollBottom = view.getBottom();
        // Continuing the example, 2.2 minus 9.0 gives -6.8, which rounds to -7, so the range can
        // be negative.
        int scrollRange = MathKt.roundToInt((metrics.distance - effYOffset * 2f));
        scrollView.previewTop = scrollTop;
        scrollView.previewBottom = scrollBottom;
        scrollView.scrollRange = scrollRange;
    }
}
