/*
 * Comparable key ordered by revision major number, then minor number, then a priority normalized
 * at construction.
 */
package app.core;

public abstract class SortableKey implements Comparable {
   public final Revision revision;
   public final int priority;

   public SortableKey(long value, int priority) {
      this(new Revision(value), priority);
   }

   public SortableKey(Revision revision, int priority) {
      this.revision = revision;
      this.priority = Priorities.normalize(priority);
   }

   @Override
   public int compareTo(Object other) {
      return this.compareKeys((SortableKey)other);
   }

   public int compareKeys(SortableKey other) {
      // Differences are returned as they are, so only their sign matters: majors 3 and 5 give -2,
      // which orders this key first.
      int revisionDiff = this.revision.major - other.revision.major;
      if (revisionDiff == 0) {
         revisionDiff = this.revision.minor - other.revision.minor;
      }

      return revisionDiff != 0 ? revisionDiff : this.priority - other.priority;
   }
}
