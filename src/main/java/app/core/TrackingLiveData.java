/*
 * A LiveData that reruns a Callable query in the database's scope, with queryContext passed for
 * the run. invalidated starts true and computing starts false, and the RefreshTask launched in
 * onActive is handed this object together with both flags.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;

/**
 * A query's result as LiveData. Invalidation (DispatchRunnable kind 9) marks it stale and, while it
 * is observed, launches a RefreshTask that runs the query again and posts the result.
 */
public final class TrackingLiveData<T> extends MutableLiveData<T> {

    public final TrackedDatabase database;

    public final CoroutineContext queryContext;

    public final Callable<T> query;

    /**
     * Starts true, so the data counts as stale until a first run.
     */
    public final AtomicBoolean invalidated = new AtomicBoolean(true);

    /**
     * Starts false, meaning no run is in progress at creation.
     */
    public final AtomicBoolean computing = new AtomicBoolean(false);

    public TrackingLiveData(TrackedDatabase database, CoroutineContext queryContext, Callable<T> query) {
        this.database = database;
        this.queryContext = queryContext;
        this.query = query;
    }

    /** A first observer gets the query's result: it starts invalidated. */
    @Override
    protected void onActive() {
        // LiveData calls onActive on the main thread each time the active observers go from none
        // to one. Every return to an observed state therefore launches a fresh RefreshTask, not
        // only the first.
        CoroutineLauncher.launch(database.scope, queryContext, 0, new RefreshTask(this, null, 0), 2);
    }
}
