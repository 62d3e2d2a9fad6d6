/*
 * Tree node that keeps two untyped lists, one of leaf nodes and one of child branch nodes,
 * together with a long stamp fixed at construction. Lookups by id scan the matching list in order,
 * and the text form joins the described id with both lists.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public final class BranchNode extends TreeNode {
   public final long stamp;
   public final ArrayList leaves;
   public final ArrayList containers;

   public BranchNode(int id, long stamp) {
      super(id, 4);
      this.stamp = stamp;
      this.leaves = new ArrayList<>();
      this.containers = new ArrayList<>();
   }

   /**
    * Returns the first child in list order whose id matches, or null if none does; a
    * non-BranchNode entry in containers makes the cast throw.
    */
   public final BranchNode findContainer(int id) {
      ArrayList containers = this.containers;
      int size = containers.size();

      for (int index = 0; index < size; index++) {
         BranchNode it = (BranchNode)containers.get(index);
         if (it.id == id) {
            return it;
         }
      }

      return null;
   }

   public final LeafNode findLeaf(int id) {
      ArrayList leaves = this.leaves;
      int size = leaves.size();

      for (int index = 0; index < size; index++) {
         LeafNode it = (LeafNode)leaves.get(index);
         if (it.id == id) {
            return it;
         }
      }

      return null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      String idText = TreeNode.describe(this.id);
      return builder.append(idText).append(" leaves: ").append(Arrays.toString(this.leaves.toArray())).append(" containers: ").append(Arrays.toString(this.containers.toArray())).toString();
   }
}
