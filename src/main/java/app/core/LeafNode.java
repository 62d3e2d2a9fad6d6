/*
 * Passes 0 as the base's second argument and keeps data as given, not copied.
 */
package app.core;

/** A node that holds data and no children. */
public final class LeafNode extends TreeNode {
    public final byte[] data;

    public LeafNode(int id, byte[] data) {
        super(id, 0);
        this.data = data;
    }
}
