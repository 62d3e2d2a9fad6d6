/*
 * Holds the suspended state of Coroutines.process. When resumed, it stores the incoming result and
 * calls process again with itself.
 */
package app.core;

import java.lang.ref.WeakReference;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for Coroutines.process; result and label carry state into the resumed call.
 */
public final class ProcessContinuation extends ContinuationImpl {
   public boolean started;
   public Object result;
   public WeakReference ownerRef;
   public int label;
   public final Coroutines owner;

   public ProcessContinuation(Coroutines owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return Coroutines.process(this.owner, null, this);
   }
}
