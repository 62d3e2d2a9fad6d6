/*
 * bindTo forces the width to MATCH_PARENT and sets the params back so that layout reruns. It edits
 * existing layout params, so call it after the view is added.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A view that a ChipGroupHost holds; alone in its container it spans the container's width. */
public class HostedView extends FrameLayout {

    public HostedView(Context context) {
        super(context);
    }

    public void bindTo(ViewGroup container) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
    }
}
