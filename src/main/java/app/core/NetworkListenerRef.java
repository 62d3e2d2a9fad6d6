/*
 * Holds the listener weakly and the observer strongly, so the listener can be garbage collected
 * while this reference remains; get on listenerRef may then return null.
 */
package app.core;

import java.lang.ref.WeakReference;

/** Hands network-type changes to a listener without keeping it alive. */
public final class NetworkListenerRef {

    public final WeakReference listenerRef;

    public final NetworkTypeObserver observer;

    public NetworkListenerRef(NetworkTypeListener listener, NetworkTypeObserver observer) {
        this.listenerRef = new WeakReference(listener);
        this.observer = observer;
    }
}
