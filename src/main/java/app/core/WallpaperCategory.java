/*
 * Holds one wallpaper category: its name, item list, header and thumbnail items, and an optional
 * spacer, with value equality over all five fields. equals and hashCode read the same fields in
 * the same order, so equal instances hash alike.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperCategory {

    public final List wallpaperItems;

    public final String name;

    public final CategoryHeaderItem categoryHeaderItem;

    public final CategoryThumbnailItem categoryThumbnailItem;

    /**
     * The only field that may be null without breaking hashCode.
     */
    public final SpacerItem spacerItem;

    public WallpaperCategory(
            String name,
            List wallpaperItems,
            CategoryHeaderItem categoryHeaderItem,
            CategoryThumbnailItem categoryThumbnailItem,
            SpacerItem spacerItem
    ) {
        this.name = name;
        this.wallpaperItems = wallpaperItems;
        this.categoryHeaderItem = categoryHeaderItem;
        this.categoryThumbnailItem = categoryThumbnailItem;
        this.spacerItem = spacerItem;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallpaperCategory)) {
            return false;
        }
        WallpaperCategory that = (WallpaperCategory) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so these
        // comparisons accept null fields.
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(wallpaperItems, that.wallpaperItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(categoryHeaderItem, that.categoryHeaderItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(categoryThumbnailItem, that.categoryThumbnailItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(spacerItem, that.spacerItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold; name, wallpaperItems, categoryHeaderItem and
        // categoryThumbnailItem are dereferenced directly, so a null in any of them throws
        // NullPointerException here, while a null spacerItem adds 0.
        int result = name.hashCode();
        result = (31 * result) + wallpaperItems.hashCode();
        result = (31 * result) + categoryHeaderItem.hashCode();
        result = (31 * result) + categoryThumbnailItem.hashCode();
        return (31 * result) + (spacerItem == null ? 0 : spacerItem.hashCode());
    }

    @Override
    public final String toString() {
        return "WallpaperCategory(name=" + name + ", wallpaperItems=" + wallpaperItems + ", categoryHeaderItem=" + categoryHeaderItem + ", categoryThumbnailItem=" + categoryThumbnailItem + ", spacerItem=" + spacerItem + ")";
    }
}
