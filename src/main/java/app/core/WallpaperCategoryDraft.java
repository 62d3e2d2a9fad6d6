/*
 * Groups a category's header, thumbnail, name and a Callback for its items; fields are set once,
 * and constructor arguments come in a different order than in WallpaperCategory.
 */
package app.core;

public final class WallpaperCategoryDraft {

    public final Callback wallpaperItems;

    public final DraftName name;

    public final DraftHeaderItem categoryHeaderItem;

    public final DraftThumbnailItem categoryThumbnailItem;

    public WallpaperCategoryDraft(
            DraftHeaderItem categoryHeaderItem,
            DraftThumbnailItem categoryThumbnailItem,
            DraftName name,
            Callback wallpaperItems
    ) {
        this.name = name;
        this.wallpaperItems = wallpaperItems;
        this.categoryHeaderItem = categoryHeaderItem;
        this.categoryThumbnailItem = categoryThumbnailItem;
    }
}
