/*
 * Recomputes a TrackingLiveData's value. It claims the computing flag, then drains the invalidated
 * flag by running the query until no new invalidation arrives, and posts only the last value. If
 * the flag is already claimed, it returns at once, leaving the running refresh to see the
 * invalidation.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs a TrackingLiveData's query again while it is invalidated and posts the last result; does
 * nothing while another refresh of the same data is running.
 */
public final class RefreshTask implements Function2<Object, Continuation<? super Unit>, Object> {

    public final TrackingLiveData liveData;

    public final Continuation completion;

    public final int label;

    public RefreshTask(TrackingLiveData liveData, Continuation completion, int label) {
        this.liveData = liveData;
        this.completion = completion;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        while (liveData.computing.compareAndSet(false, true)) {
            Object value = null;
            boolean computed = false;
            try {
                // Example: two invalidations arriving during one query set the flag only once, so
                // they cause just one more run, and only that run's result is posted.
                while (liveData.invalidated.compareAndSet(true, false)) {
                    computed = true;
                    value = liveData.query.call();
                }
                if (computed) {
                    liveData.postValue(value);
                }
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            } finally {
                // The flag is released in finally, so a failed query doesn't lock out later
                // refreshes.
                liveData.computing.set(false);
            }
            // An invalidation that came in while the query ran is handled by another pass.
            if (!computed || !liveData.invalidated.get()) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
