package app.core;

import android.view.View;

public final class CenterSnapHelper extends SnapHelperBase {
    public SnapCalculator calculator;

    @Override
    public final int[] calculateSnapOffsets(SnapLayoutManager layoutManager, View view) {
        int calculateSnapDistance;
        if (layoutManager.canScrollHorizontally()) {
            SnapCalculator snapCalculator = this.calculator;
            // Rebuilt when missing or bound to a different layout manager.
            if (snapCalculator == null || (SnapLayoutManager) snapCalculator.layoutManager != layoutManager) {
                this.calculator = new SnapCalculator(layoutManager, 0);
            }
            SnapCalculator snapCalculator2 = this.calculator;
            int spanCount = ((SpanLayoutManager) layoutManager).getSpanCount();
            int viewStart = snapCalculator2.getViewStart(view);
            // Despite its name, this holds the view's center coordinate.
            int viewSize = viewStart + (snapCalculator2.getViewSize(view) / 2);
            // Example: container 900 with 3 spans gives 150, so slot centers sit at 150, 450 and
            // 750 plus start padding.
            int halfSlotSize = snapCalculator2.getContainerSize() / (spanCount * 2);
            calculateSnapDistance = Integer.MAX_VALUE;
            for (int i = 0; i < spanCount; i++) {
                viewStart = viewSize - ((halfSlotSize + (halfSlotSize * i * 2)) + ((SnapLayoutManager) snapCalculator2.layoutManager).getStartPadding());
                if (Math.abs(viewStart) < Math.abs(calculateSnapDistance)) {
                    calculateSnapDistance = viewStart;
                }
            }
        } else {
            // Without horizontal scrolling no snap offset is applied.
            calculateSnapDistance = 0;
        }
        return new int[]{calculateSnapDistance, 0};
    }
}
