/*
 * setHeight changes only the height of the view's existing layout params, so width and margins
 * stay as they were. A view that has no layout params yet throws NullPointerException.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

/** View size helpers. */
public final class ViewSizes {
    private ViewSizes() {
    }

    /** Sets the layout height of {@code view} and asks for a new layout. */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
