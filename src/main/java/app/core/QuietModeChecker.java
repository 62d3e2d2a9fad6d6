/*
 * Reports, through UserManager, whether a user profile is paused.
 */
package app.core;

import android.os.UserHandle;
import android.os.UserManager;

/** Whether a work profile is paused. */
public final class QuietModeChecker {
    private final UserManager userManager;

    public QuietModeChecker(UserManager userManager) {
        this.userManager = userManager;
    }

    public boolean isQuietModeEnabled(UserHandle user) {
        // A null user counts as not paused, without asking UserManager.
        return user != null && userManager.isQuietModeEnabled(user);
    }
}
