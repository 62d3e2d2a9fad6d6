/*
 * Wraps the system UserManager, looked up once from the given context, and hands out profile
 * lookups.
 */
package app.core;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

/** The device's user profiles, by serial number. */
public final class AppUserManager {
    private final UserManager userManager;

    public AppUserManager(Context context) {
        this.userManager = context.getSystemService(UserManager.class);
    }

    public QuietModeChecker getQuietModeChecker() {
        return new QuietModeChecker(userManager);
    }

    public UserHandle getUserHandle(long serial) {
        // Returns null when no profile on the device has this serial number.
        return userManager.getUserForSerialNumber(serial);
    }
}
