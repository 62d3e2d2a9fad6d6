/*
 * tintsWallpaper is a public static field that stays false until some code sets it, and hasFlag
 * only reads it.
 */
package app.core;

/** What the device does itself: whether it tints the wallpaper (then the launcher offers no tint). */
public final class DeviceSupport {
    public static boolean tintsWallpaper;

    private DeviceSupport() {
    }

    public static boolean hasFlag() {
        return tintsWallpaper;
    }
}
