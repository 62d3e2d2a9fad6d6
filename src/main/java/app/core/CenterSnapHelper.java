/*
 * Computes the horizontal snap offset that moves a grid item's center onto the nearest span
 * center. Layouts that cannot scroll horizontally get no offset, and the result is always {x, 0}.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class CenterSnapHelper extends SnapHelperBase {
    /**
     * Horizontal helper, reused until it is absent or bound to a different layout manager.
     */
    public OrientationHelper calculator;

    @Override
    public final int[] calculateSnapOffsets(RecyclerView.LayoutManager layoutManager, View view) {
        int calculateSnapDistance;
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper snapCalculator = this.calculator;
            if (snapCalculator == null || snapCalculator.getLayoutManager() != layoutManager) {
                this.calculator = OrientationHelper.createOrientationHelper(layoutManager, 0);
            }
            OrientationHelper snapCalculator2 = this.calculator;
            // The layout manager must be a GridLayoutManager here, or the cast throws.
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int viewStart = snapCalculator2.getDecoratedStart(view);
            // Despite its name, viewSize holds the view's center position in pixels.
            int viewSize = viewStart + (snapCalculator2.getDecoratedMeasurement(view) / 2);
            int halfSlotSize = snapCalculator2.getTotalSpace() / (spanCount * 2);
            calculateSnapDistance = Integer.MAX_VALUE;
            for (int i = 0; i < spanCount; i++) {
                // Slot i is centered at halfSlotSize*(2i+1) plus start padding. With 600 px and 3
                // spans the centers are 100, 300 and 500, so a view centered at 340 yields 240, 40
                // and -160, and 40 is kept.
                viewStart = viewSize - ((halfSlotSize + (halfSlotSize * i * 2)) + snapCalculator2.getLayoutManager().getPaddingStart());
                if (Math.abs(viewStart) < Math.abs(calculateSnapDistance)) {
                    calculateSnapDistance = viewStart;
                }
            }
        } else {
            calculateSnapDistance = 0;
        }
        return new int[]{calculateSnapDistance, 0};
    }
}
