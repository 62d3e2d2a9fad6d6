/*
 * Shared, thread-safe object pool that holds up to eight released instances.
 */
package app.core;

import androidx.core.util.Pools;

public interface PoolConstants {

    Pools.SynchronizedPool POOL = new Pools.SynchronizedPool(8);

}
