/*
 * Extends ScrollView with three public int fields for the preview's top and bottom and the scroll
 * range; nothing here sets them, so they read 0 until assigned.
 */
package dralalio.launcher.themes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The themes screen's scroller; it knows where the preview sits and how far its shadow lets it scroll. */
public class ClickScrollView extends ScrollView {
    public int previewTop;
    public int previewBottom;
    public int scrollRange;

    public ClickScrollView(Context context) {
        super(context);
    }

    public ClickScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
