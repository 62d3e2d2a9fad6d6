/*
 * A RecyclerView whose refresh asks its adapter to rebind every item; both constructors pass
 * straight through to RecyclerView.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A list of launcher items that can be told to show them again. */
public class ItemListView extends RecyclerView {

    public ItemListView(Context context) {
        super(context);
    }

    public ItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        // Without an adapter there is nothing to rebind, so refresh does nothing.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
