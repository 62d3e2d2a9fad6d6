package app.core;

/**
 * Continuation that stores the resumed value and re-enters the flow with itself.
 */
public final class ColorsContinuation extends BaseContinuation {
   public int resultFlags;

   public Object result;
   public final FlowSource flow;

   public ColorsContinuation(FlowSource flow, BaseContinuation completion) {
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
