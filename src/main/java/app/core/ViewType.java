/*
 * Wrapper around an int whose equality, hash and text form depend on that int alone, with a shared
 * companion instance.
 */
package app.core;

public final class ViewType {
   public static final ViewTypeCompanion Companion = new ViewTypeCompanion();
   public final int value;

   public ViewType(int value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof ViewType) {
         int otherValue = ((ViewType)o).value;
         if (this.value == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The hash is the wrapped int itself, so ViewType(7) hashes to 7.
      return this.value;
   }

   @Override
   public final String toString() {
      return Texts.concat("ViewType(value=", this.value, ")");
   }
}
