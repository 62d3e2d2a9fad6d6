/*
 * Value class for a spacer row. hashCode returns the height itself, which keeps it consistent with
 * equals: two 16 px spacers both hash to 16 and match.
 */
package app.core;

/** Empty space after a category's last row, in pixels. Equal when the heights are equal. */
public final class SpacerItem {

    public final int height;

    public SpacerItem(int height) {
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpacerItem && height == ((SpacerItem) other).height;
    }

    @Override
    public int hashCode() {
        return height;
    }

    @Override
    public String toString() {
        return "SpacerItem(height=" + height + ")";
    }
}
