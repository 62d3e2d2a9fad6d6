/*
 * snapshot copies keys while holding this object's lock; the copy is shallow, so the keys and
 * values themselves are shared.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** Custom keys and their values. */
public final class KeyValueMap {

    public final Map keys = new HashMap();

    /** A copy that later changes do not touch. */
    public synchronized Map snapshot() {
        return new HashMap(keys);
    }
}
