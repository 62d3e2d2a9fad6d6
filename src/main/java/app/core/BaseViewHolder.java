/*
 * Base view holder that keeps its host and layout id and looks up the header text view once, when
 * the holder is created.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/** A list view holder with a header text, in a list of {@code host}. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerHost host;
    public final int layoutId;
    public final TextView headerTextView;

    public BaseViewHolder(RecyclerHost host, View view, int layoutId, boolean primaryFlag, boolean secondaryFlag) {
        super(view);
        this.host = host;
        this.layoutId = layoutId;
        // findViewById returns null when the layout has no header_text_view, so subclasses must
        // allow for a null header.
        this.headerTextView = (TextView) view.findViewById(R.id.header_text_view);
    }
}
