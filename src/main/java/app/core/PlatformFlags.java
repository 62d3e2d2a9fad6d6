/*
 * Static switches read when choosing broadcasts: two are fixed at false, two are computed once
 * from the SDK level when the class loads, and all of them stay mutable.
 */
package app.core;

import android.os.Build;

/** Platform facts that decide which broadcasts SystemChangeReceiver asks for. */
public final class PlatformFlags {
    /** The wallpaper broadcast is wanted on every version. */
    public static boolean skipWallpaper = false;
    /** Muzei's artwork and the legacy shortcut broadcasts are wanted on every version. */
    public static boolean skipLauncher = false;
    /** Android 14 sends PROFILE_ADDED / REMOVED / AVAILABLE / UNAVAILABLE for every kind of profile. */
    public static boolean usesProfileActions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    /** MANAGED_PROFILE_AVAILABLE / UNAVAILABLE / UNLOCKED exist from Android 7. */
    public static boolean hasManagedProfiles = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    /**
     * Cannot be instantiated; only the static fields are used.
     */
    private PlatformFlags() {}
}
