/*
 * Tracks the connected listener in a static Companion: onListenerConnected publishes this
 * instance, and onListenerDisconnected clears it only if it is still the published one.
 */
package dralalio.launcher.notification;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener. While the system has it connected it is the current one
 * (ActiveNotificationListener.current()); target is what it hands its notifications to, set by the
 * part that attaches to it.
 */
public class NotificationListener extends NotificationListenerService {
    public static final Companion Companion = new Companion();

    /**
     * volatile, so a target set on one thread is seen by the listener's callbacks on another.
     */
    public volatile Object target;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        Companion.current = this;
    }

    @Override
    public void onListenerDisconnected() {
        // The check stops a late disconnect of an old instance from clearing a newer listener that
        // has already connected.
        if (Companion.current == this) {
            Companion.current = null;
        }
        super.onListenerDisconnected();
    }

    public static final class Companion {
        /**
         * volatile, so getCurrent on any thread sees the latest connect or disconnect.
         */
        volatile NotificationListener current;

        public NotificationListener getCurrent() {
            return current;
        }
    }
}
