/*
 * Holds what a scroll to a wallpaper category needs: the activity, the path of category names, the
 * categories to search and an index of list positions. All four are fixed at construction, and the
 * class does no scrolling itself.
 */
package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import java.util.ArrayList;

/** Scrolls the wallpaper collection to the category named last in categoryPath (DispatchRunnable kind 22). */
public final class CategoryScroller {

    public final WallpaperCollectionActivity activity;

    public final ArrayList categoryPath;

    public final Iterable categories;

    public final PositionIndex positionIndex;

    public CategoryScroller(WallpaperCollectionActivity activity, ArrayList categoryPath, Iterable categories, PositionIndex positionIndex) {
        this.activity = activity;
        this.categoryPath = categoryPath;
        this.categories = categories;
        this.positionIndex = positionIndex;
    }
}
