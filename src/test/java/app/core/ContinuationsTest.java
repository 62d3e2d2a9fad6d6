/*
 * Checks that the app's continuation classes hand the value they are resumed with on to the
 * continuation that called them, using a recording Caller as the outermost end.
 * NamedValueContinuation and SuspendResultHolder wrap the caller directly. ResumeContinuation and
 * SuspendingCall wrap a ContinuationImpl whose invokeSuspend returns its input unchanged, so the
 * value reaches the caller through that extra layer.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@RunWith(RobolectricTestRunner.class)
public class ContinuationsTest {

    /** The caller of a suspend function: records what it is resumed with. */
    private static final class Caller implements Continuation<Object> {
        /**
         * Starts as a marker so that a continuation which never resumes its caller shows up as a
         * failed comparison instead of null.
         */
        Object resumedWith = "nothing";

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            resumedWith = result;
        }
    }

    @Test
    public void continuationsResumeTheirCallersWithTheirResults() {
        Caller caller = new Caller();
        NamedValueContinuation named = new NamedValueContinuation(new NamedValue(), caller);
        named.resumeWith("named");
        assertEquals("named", caller.resumedWith);
        // Resuming leaves the sign bit of label set, which the check reads by masking with
        // Integer.MIN_VALUE.
        assertTrue((named.label & Integer.MIN_VALUE) != 0);

        Caller holderCaller = new Caller();
        SuspendResultHolder holder = new SuspendResultHolder(holderCaller);
        holder.resumeWith(42);
        assertEquals(42, holderCaller.resumedWith);

        Caller resumeCaller = new Caller();
        // Returning the argument makes this layer transparent, so what the caller records is
        // exactly what the inner continuation delivered.
        ContinuationImpl outer = new ContinuationImpl(resumeCaller) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        new ResumeContinuation(new Dispatcher(), outer).resumeWith("resumed");
        // The value passes through the outer continuation to its caller.
        assertEquals("resumed", resumeCaller.resumedWith);
    }

    @Test
    public void suspendingCallBoxesItsResultAsAKotlinResult() {
        Caller caller = new Caller();
        ContinuationImpl outer = new ContinuationImpl(caller) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        SuspendingCall call = new SuspendingCall(new CoroutineOwner(), outer);
        call.resumeWith("done");
        // The caller receives a SerializerResultHelper holding the value instead of the raw
        // string, so this call boxes its result before resuming the outer continuation.
        assertEquals("done", ((SerializerResultHelper) caller.resumedWith).value);
    }
}
