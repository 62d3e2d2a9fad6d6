/*
 * Exposes one LifecycleRegistry as the process-wide lifecycle, driven by counters and flags that
 * other code updates as activities start, resume, pause and stop.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The app's lifecycle as a whole, from the counts of started and resumed activities; pause and stop
 * are sent late (DispatchRunnable kind 6) so that a quick switch between activities sends neither.
 */
public final class AppLifecycleOwner implements LifecycleOwner {

    /**
     * Nothing in this class moves the registry's state; observers see only the events that other
     * code pushes into it.
     */
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    public int resumedCount;

    /** The number of started activities. */
    public int kind;

    public boolean pauseSent = true;

    public boolean stopSent = true;

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
