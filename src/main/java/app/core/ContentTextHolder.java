/*
 * View holder that also finds the content text view and masks both texts when printed.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public abstract class ContentTextHolder extends BaseViewHolder {
    public final TextView contentTextView;

    /**
     * The trailing int is ignored; this form always passes true and false as the two flags.
     */
    public ContentTextHolder(RecyclerHost recyclerHost, View view, int layoutId, int ignored) {
        this(recyclerHost, view, layoutId, true, false);
    }

    public ContentTextHolder(RecyclerHost recyclerHost, View view, int layoutId, boolean primaryFlag, boolean secondaryFlag) {
        super(recyclerHost, view, layoutId, primaryFlag, secondaryFlag);
        this.contentTextView = (TextView) view.findViewById(R.id.content_text_view);
    }

    @Override
    public String toString() {
        headerTextView.getText();
        contentTextView.getText();
        // Both texts are always replaced by *** in the returned string.
        return "Stvh(ht=" + "***" + ", ct=" + "***" + ')';
    }
}
