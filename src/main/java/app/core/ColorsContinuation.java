/*
 * Stores the resumed value and sets the sign bit of resultFlags, then re-enters
 * FlowSource.invokeSuspend with this same continuation.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ColorsContinuation extends ContinuationImpl {
   public int resultFlags;

   public Object result;
   public final FlowSource flow;

   public ColorsContinuation(FlowSource flow, ContinuationImpl completion) {
       super(completion);
       this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
       this.result = obj;
       this.resultFlags |= Integer.MIN_VALUE;
       return FlowSource.invokeSuspend(this.flow, this);
   }
}
