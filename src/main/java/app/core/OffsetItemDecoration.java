/*
 * Gives every RecyclerView item the same left and right inset from SpacingConfig, leaving top and
 * bottom untouched.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OffsetItemDecoration extends RecyclerView.ItemDecoration {
    public final SpacingConfig spacing;

    public OffsetItemDecoration(SpacingConfig spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        SpacingConfig spacing = this.spacing;
        // hideSpacing forces 0, and the config is read on every call rather than cached.
        int offset = spacing.hideSpacing ? 0 : spacing.spacingPx;
        outRect.left = offset;
        outRect.right = offset;
    }
}
