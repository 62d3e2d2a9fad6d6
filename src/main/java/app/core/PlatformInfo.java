/*
 * Builds the device, model, manufacturer and SDK summary string once, when the class is first
 * loaded.
 */
package app.core;

import android.os.Build;

/** The device in one line, for logs. */
public final class PlatformInfo {

    public static final String summary = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
