/*
 * Holds one category cover's image uri as a value object. Equality and hash come from the uri
 * alone, so it works as a set element or a map key.
 */
package app.core;

/** The cover image of one wallpaper category, by its uri. Equal when the uris are equal. */
public final class CategoryThumbnailItem {

    public final String imageUri;

    public CategoryThumbnailItem(String imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public boolean equals(Object other) {
        // A null imageUri makes this method and hashCode throw NullPointerException. An object of
        // any other type is never equal.
        return other instanceof CategoryThumbnailItem && imageUri.equals(((CategoryThumbnailItem) other).imageUri);
    }

    @Override
    public int hashCode() {
        return imageUri.hashCode();
    }

    @Override
    public String toString() {
        return "CategoryThumbnailItem(imageUri=" + imageUri + ")";
    }
}
