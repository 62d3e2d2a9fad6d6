package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Merged suspend click actions ({@code suspend CoroutineScope.() -> Unit}), picked by
 * {@code kind}, each holding three captured values.
 */
public class ClickAction extends ClickHandler implements Function2<Object, Object, Object> {
    public final Object third;

    public ClickAction(Object first, Object second, Object third, Continuation completion, int kind) {
        super(kind, first, second, 2, completion);
        this.third = third;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ClickAction(first, second, third, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ClickAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            // The action bodies are added here by their issue.
            default:
                throw new IllegalStateException("No click action " + kind);
        }
    }
}
