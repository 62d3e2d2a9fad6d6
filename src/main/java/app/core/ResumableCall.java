package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that keeps its saved state in fields and re-enters the dispatcher on resume.
 */
 public final class ResumableCall extends ContinuationImpl {
    public Parent parent;
    public StringBuilder builder;
    public int index;
    public ArrayList pending;
    public Iterator iterator;
    public int flags;
    public long deadline;
    public long offset;
    public Handler handler;
    public List items;
    public Object value;
    public State state;
    public final Dispatcher dispatcher;

    public ResumableCall(Dispatcher dispatcher, ContinuationImpl completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored in a field before re-entry, because the dispatcher receives only
        // null and this continuation.
        this.value = result;
        // Set the high bit before re-entering the dispatcher.
        this.flags |= 0x80000000;
        
        // The OR above keeps all other flag bits, and with the high bit set, flags reads as
        // negative.
        return dispatcher.execute(null, this);
    }
}
