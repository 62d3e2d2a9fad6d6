package app.core;

import android.graphics.Rect;
import android.view.View;

public final class OffsetItemDecoration extends ItemDecorationBase {
    public final SpacingConfig spacing;

    public OffsetItemDecoration(SpacingConfig spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view) {
        SpacingConfig spacing = this.spacing;
        // Sets only left and right; hideSpacing zeroes both, and top and bottom stay untouched.
        int offset = spacing.hideSpacing ? 0 : spacing.spacingPx;
        outRect.left = offset;
        outRect.right = offset;
    }
}
