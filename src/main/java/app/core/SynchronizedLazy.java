/*
 * Lazy value whose initializer may run on several threads at once, with only the first result
 * stored. A sentinel marks the unset state, and a compare-and-set through a field updater
 * publishes the value that every later caller reads.
 */
package app.core;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements Lazy, Serializable {
   /**
    * Gives atomic compare-and-set on the value field; it is built once in the static block.
    */
   public static final AtomicReferenceFieldUpdater valueUpdater;
   // Looked up by name through valueUpdater.
   public volatile Object value;
   public volatile Function0<Object> initializer;

   public SynchronizedLazy(Function0<Object> initializer) {
      this.initializer = initializer;
      this.value = Uninitialized.INSTANCE;
   }

   @Override
   public final Object getValue() {
      Object current = this.value;
      Uninitialized uninitialized = Uninitialized.INSTANCE;
      if (current != uninitialized) {
         return current;
      } else {
         Function0<Object> typedValue = this.initializer;
         if (typedValue != null) {
            // Several threads can reach this call together, and each computes its own result.
            Object newValue = typedValue.invoke();
            AtomicReferenceFieldUpdater updater = valueUpdater;

            // Publish the computed value only if no other thread has done so first.
            do {
               if (updater.compareAndSet(this, uninitialized, newValue)) {
                  // Dropping the initializer lets whatever it references be released, and later
                  // callers skip it.
                  this.initializer = null;
                  return newValue;
               }
            } while (updater.get(this) == uninitialized);
         }

         // Reached when another thread won the race or the initializer was already cleared, so the
         // value stored at that point is returned.
         return this.value;
      }
   }

   @Override
   public final boolean isInitialized() {
      return this.value != Uninitialized.INSTANCE;
   }

   @Override
   public final String toString() {
      Object current = this.value;
      return current != Uninitialized.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }

   static {
      valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "value");
   }
}
