/*
 * Adds nothing to RecyclerView.ViewHolder; it only passes the item view to the base constructor.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list item's view holder. */
public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
