/*
 * Listens for system broadcasts about locale, date, time, wallpaper, user profiles and shortcut
 * installs and forwards each one to the registered listeners. The constructor builds the action
 * filter from PlatformFlags and registers the receiver at once, so creating an instance is enough
 * to start receiving. onReceive passes the intent and its action to each listener, starting from
 * the highest index.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import java.util.ArrayList;

public final class SystemChangeReceiver extends BroadcastReceiver implements ChangeObserver {
    public final ListenerList listeners = new ListenerList();

    public SystemChangeReceiver(android.content.Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        // skipWallpaper drops the wallpaper action; skipLauncher drops both the artwork action
        // below and the shortcut-install action further down.
        if (!PlatformFlags.skipWallpaper) filter.addAction(Intent.ACTION_WALLPAPER_CHANGED);
        if (!PlatformFlags.skipLauncher) filter.addAction("com.google.android.apps.muzei.ACTION_ARTWORK_CHANGED");
        // usesProfileActions picks the general profile actions over the managed-profile
        // added/removed ones; hasManagedProfiles adds managed availability and unlock actions
        // independently, so both sets can be present.
        if (PlatformFlags.usesProfileActions) {
            filter.addAction(Intent.ACTION_PROFILE_ADDED);
            filter.addAction(Intent.ACTION_PROFILE_REMOVED);
        } else {
            filter.addAction(Intent.ACTION_MANAGED_PROFILE_ADDED);
            filter.addAction(Intent.ACTION_MANAGED_PROFILE_REMOVED);
        }
        if (PlatformFlags.hasManagedProfiles) {
            filter.addAction(Intent.ACTION_MANAGED_PROFILE_AVAILABLE);
            filter.addAction(Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE);
            filter.addAction(Intent.ACTION_MANAGED_PROFILE_UNLOCKED);
        }
        if (PlatformFlags.usesProfileActions) {
            filter.addAction(Intent.ACTION_PROFILE_AVAILABLE);
            filter.addAction(Intent.ACTION_PROFILE_UNAVAILABLE);
        }
        if (!PlatformFlags.skipLauncher) {
            filter.addAction("com.android.launcher.action.INSTALL_SHORTCUT");
        }
        // Registered as exported, with no broadcast permission and no scheduler, so broadcasts
        // arrive on the main thread.
        ContextCompat.registerReceiver(context, this, filter, null, null, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override public final void onReceive(Context context, Intent intent) {
        ArrayList list = listeners.items;
        if (list.isEmpty()) return;
        // Walking down from the last index means a listener that removes itself at index i does
        // not shift those still to be visited; intents with a null action reach no listener.
        for (int i = list.size() - 1; i >= 0; i--) {
            ActionListener listener = (ActionListener) list.get(i);
            String action = intent.getAction();
            if (action != null) {
                listener.onAction(intent, action);
            }
        }
    }
}
