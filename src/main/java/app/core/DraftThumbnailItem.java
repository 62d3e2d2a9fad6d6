/*
 * Keeps one draft thumbnail's image uri as a plain string.
 */
package app.core;

/** The cover image of a category draft, by its uri. */
public final class DraftThumbnailItem {

    public final String imageUri;

    public DraftThumbnailItem(String imageUri) {
        this.imageUri = imageUri;
    }
}
