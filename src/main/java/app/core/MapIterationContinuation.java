/*
 * Holds the saved locals and the resume point for MapLoader.loadMap while that suspend function is
 * paused. When the coroutine resumes, invokeSuspend hands the result and this object back to the
 * same loadMap call.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapIterationContinuation extends ContinuationImpl {
    public Map cache;
    public String key;
    public Object result;
    public String name;
    public int index;
    public Map pending;
    public int size;
    public int position;
    public Map source;
    public Collection keys;
    public Iterator iterator;
    public int count;
    public final MapLoader owner;

    public MapIterationContinuation(MapLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The resumed value is stored in a field first, so loadMap can read it once it is
        // re-entered.
        this.result = $result;
        // mark the continuation as resumed before re-entering the owner
        this.count |= Integer.MIN_VALUE;
        return this.owner.loadMap(this);
    }
}
