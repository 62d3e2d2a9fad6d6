/*
 * Lets Java code read the listener held by NotificationListener's companion through one static
 * call.
 */
package app.core;

import dralalio.launcher.notification.NotificationListener;

/** The notification listener the system has connected now, or null. */
public final class ActiveNotificationListener {
    private ActiveNotificationListener() {
    }

    public static NotificationListener current() {
        return NotificationListener.Companion.getCurrent();
    }
}
