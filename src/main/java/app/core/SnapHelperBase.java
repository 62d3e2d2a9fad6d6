/*
 * Subclasses supply the snap distance in calculateSnapOffsets. LinearSnapHelper reaches it through
 * calculateDistanceToFinalSnap when it settles on a target view. getOrientationHelper caches one
 * OrientationHelper and rebuilds it when the layout manager changes.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearSnapHelper whose snap distance comes from calculateSnapOffsets, and which hands out the
 * orientation helper it measures with.
 */
public abstract class SnapHelperBase extends LinearSnapHelper {
    private OrientationHelper orientationHelper;

    public abstract int[] calculateSnapOffsets(RecyclerView.LayoutManager layoutManager, View view);

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // The array is {x, y}, the pixels still to scroll so the target view lands in its snapped
        // place.
        return calculateSnapOffsets(layoutManager, targetView);
    }

    public OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        // Rebuilding when the manager differs keeps a list that was given a new layout manager
        // from measuring with the old one. A manager that scrolls horizontally gets a horizontal
        // helper, and any other gets a vertical one.
        if (orientationHelper == null || orientationHelper.getLayoutManager() != layoutManager) {
            orientationHelper = OrientationHelper.createOrientationHelper(layoutManager,
                    layoutManager.canScrollHorizontally() ? OrientationHelper.HORIZONTAL : OrientationHelper.VERTICAL);
        }
        return orientationHelper;
    }
}
