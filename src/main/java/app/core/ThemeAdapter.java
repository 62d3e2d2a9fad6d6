/*
 * Shows each catalog item as a bare View filled with its primary colour and outlined in its accent
 * colour. Each page is half as wide as the list. The item count and colours are read from
 * catalog.items at bind time. For that reason setRecyclerView either attaches the adapter or, when
 * it is already attached, rebinds every page so changes show.
 */
package app.core;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The theme carousel's pages: each shows its theme's primary colour with an accent border. */
public final class ThemeAdapter extends RecyclerView.Adapter<ItemHolder> {
    public final ThemeCatalog catalog;
    public RecyclerView recyclerView;

    public ThemeAdapter(ThemeCatalog catalog) {
        this.catalog = catalog;
    }

    /** Shows the catalog in the list and rebinds its pages. */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        } else {
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = new View(parent.getContext());
        // The width is half the parent's width at the moment the holder is made, so a parent that
        // is not yet laid out gives 0.
        page.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() / 2, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ItemHolder(page);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ThemeColors colors = catalog.items.get(position).colors;
        GradientDrawable background = new GradientDrawable();
        background.setColor(colors.primary);
        background.setStroke(4, colors.accent);
        holder.itemView.setBackground(background);
    }

    @Override
    public int getItemCount() {
        return catalog.items.count;
    }
}
