/*
 * Maps the system's active network info to a small int code, asking ConnectivityManager on every
 * call with no caching.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the kind of the active network: 1 offline, 2 wifi, 6 mobile, 7 ethernet, 8 other. 0 means
 * unknown and is never returned here.
 */
public final class NetworkTypeObserver {

    private final Context context;

    public NetworkTypeObserver(Context context) {
        this.context = context;
    }

    public int networkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing service, no active network, or a network that is not yet connected all count
        // as offline.
        if (info == null || !info.isConnected()) {
            return 1;
        }
        // Example: a connected wifi network gives 2, while bluetooth, VPN or any other type falls
        // through to 8.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 6;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            default:
                return 8;
        }
    }
}
