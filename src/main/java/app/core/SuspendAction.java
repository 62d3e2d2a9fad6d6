/*
 * A TaskLambda whose body runs the handler's openUpdate Runnable, whether it is invoked as a
 * dialog action or launched as a coroutine. copy keeps the handler and index, so each launch gets
 * a fresh instance with its own completion.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** The update button of a failed theme import: opens the app's update page. */
public final class SuspendAction extends TaskLambda {
    public final ThemeImportHandler handler;
    public final int index;

    public SuspendAction(ThemeImportHandler handler, Continuation completion, int index) {
        super(completion);
        this.handler = handler;
        this.index = index;
    }

    @Override
    protected TaskLambda copy(Continuation completion) {
        return new SuspendAction(handler, completion, index);
    }

    @Override
    protected Object run(Object arg) {
        handler.openUpdate.run();
        return kotlin.Unit.INSTANCE;
    }
}
