/*
 * Pairs a RecyclerView with an untyped snap helper. getLayoutManager reads the list's current
 * manager on every call, so it is null until the list has one.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A list and the snap helper that picks its snapped item. */
public final class SnapRequest {
    public final Object snapHelper;
    public final RecyclerView recyclerView;

    public SnapRequest(Object snapHelper, RecyclerView recyclerView) {
        this.snapHelper = snapHelper;
        this.recyclerView = recyclerView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }
}
