/*
 * Wraps a click action: invoke calls it with the tapped argument, then dismisses that argument
 * when it is a PopupDialog. index is stored but plays no part in invoke.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs action, then closes the dialog it was tapped in. */
public final class WrappedClickAction implements Function1<Object, Object> {
    public final int index;
    public final Function1 action;
    public WrappedClickAction(int index, Function1 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public Object invoke(Object arg) {
        // If action throws, the dialog stays open, because dismiss comes after it.
        action.invoke(arg);
        if (arg instanceof PopupDialog) {
            ((PopupDialog) arg).dismiss();
        }
        return Unit.INSTANCE;
    }
}
