/*
 * Its hash and its text both come from the title alone, consistent with equals, so a new item
 * built from a title matches the header already in a list or map.
 */
package app.core;

/** The header row of one wallpaper category: its title. Equal when the titles are equal. */
public final class CategoryHeaderItem implements CategoryHeader {

    public final String title;

    public CategoryHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CategoryHeaderItem && title.equals(((CategoryHeaderItem) other).title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public String toString() {
        return "CategoryHeaderItem(title=" + title + ")";
    }
}
