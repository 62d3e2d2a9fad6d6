/*
 * Immutable pair of a matched string and the int range it covers, with value-based equality,
 * hashing and text form.
 */
package app.core;

import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public final class MatchGroup {
   public final String value;
   public final IntRange range;

   public MatchGroup(String value, IntRange range) {
      this.value = value;
      this.range = range;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof MatchGroup)) {
         return false;
      } else {
         MatchGroup other = (MatchGroup)o;
         // Intrinsics.areEqual is null-safe, so two null values count as equal here.
         if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
         } else if (!Intrinsics.areEqual(this.range, other.range)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int valueHash = this.value.hashCode();
      // Combines the two hashes as the value hash times 31 plus the range hash, so equal groups
      // get equal hashes.
      return valueHash * 31 + this.range.hashCode();
   }

   @Override
   public final String toString() {
      return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
   }
}
