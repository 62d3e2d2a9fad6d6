/*
 * Keeps the view passed in as its own final field, in addition to the base class's itemView.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list item's view holder, with its view. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public ItemViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
