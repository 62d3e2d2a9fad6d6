/*
 * A coroutine lambda step bound to one handler: run receives the dialog, clears its loading state,
 * and shows the handler's answer as the message.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Loads the request-data dialog's content: asks for the data and shows the answer as its message. */
public final class DataRequestTask extends TaskLambda {
    public final DataRequestHandler handler;
    public final int index;

    public DataRequestTask(DataRequestHandler handler, Continuation completion, int index) {
        super(completion);
        this.handler = handler;
        this.index = index;
    }

    @Override
    protected TaskLambda copy(Continuation completion) {
        // The copy keeps the same handler and index and takes only the new completion.
        return new DataRequestTask(handler, completion, index);
    }

    @Override
    protected Object run(Object arg) {
        MessageDialog dialog = (MessageDialog) arg;
        dialog.loading = false;
        // The request runs on the calling thread; a result that is not a CharSequence throws
        // ClassCastException.
        DialogHelper.showMessage(dialog, (CharSequence) handler.request.invoke(), 0);
        return kotlin.Unit.INSTANCE;
    }
}
