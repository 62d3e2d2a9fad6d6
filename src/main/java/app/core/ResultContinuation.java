/*
 * Continuation that holds the state of a suspended setQuietMode call on its owner: the resume
 * result, a label, and fields for values kept across suspension.
 */
package app.core;

import dralalio.launcher.item_info.SetQuietModeException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final Uninitialized owner;
   public Target target;
   public Callback callback;
   public Scope scope;
   public Task task;
   public Boolean flag;
   public SetQuietModeException error;

   public ResultContinuation(Uninitialized owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Mark the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      // Re-enters setQuietMode with null for each other argument and this object as its
      // continuation.
      return this.owner.setQuietMode(null, null, null, null, null, this);
   }
}
