// Stand-in for the LoopingLayout library's layout manager (com.bekawestberg.loopinglayout), which
// no registry here serves. It holds only what the app's code calls: the indices of the first and
// last visible items and the two scroll directions.
package com.bekawestberg.loopinglayout.library;

import androidx.recyclerview.widget.RecyclerView;

/**
 * No onLayoutChildren or scrolling is given, so this manager places no items, unlike the
 * library's, which lays them out in a loop.
 */
public class LoopingLayoutManager extends RecyclerView.LayoutManager {
    public static final int TOWARDS_TOP_LEFT = -1;
    public static final int TOWARDS_BOTTOM_RIGHT = 1;

    private int topLeftIndex;
    private int bottomRightIndex;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /** The adapter index of the first visible item. */
    public int getTopLeftIndex() {
        return topLeftIndex;
    }

    /** The adapter index of the last visible item. */
    public int getBottomRightIndex() {
        return bottomRightIndex;
    }

    /** Records which adapter items are shown, first and last (the last may wrap past the end). */
    public void setVisibleRange(int topLeftIndex, int bottomRightIndex) {
        this.topLeftIndex = topLeftIndex;
        this.bottomRightIndex = bottomRightIndex;
    }
}
