/*
 * Holds a node's fixed id and kind; toString prints the id as the four characters that describe
 * unpacks from it, and kind plays no part in that.
 */
package app.core;

/** A node of a box tree, named by a four-character code packed into its id. */
public abstract class TreeNode {
    public final int id;
    public final int kind;

    public TreeNode(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    /** The four characters packed into id, high byte first, e.g. 0x6d6f6f76 gives "moov". */
    public static String describe(int id) {
        // Each shift is masked with 0xFF because >> copies the sign bit in; without the mask, an
        // id with its top bit set would give a negative value for the first char.
        return "" + (char) ((id >> 24) & 0xFF) + (char) ((id >> 16) & 0xFF) + (char) ((id >> 8) & 0xFF) + (char) (id & 0xFF);
    }

    @Override
    public String toString() {
        return describe(id);
    }
}
