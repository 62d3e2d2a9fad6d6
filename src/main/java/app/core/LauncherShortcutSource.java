/*
 * Wraps LauncherApps to list one package's shortcuts for a user and turn each one into a
 * ShortcutInfoWrapper. Failures return an empty list, never an exception.
 */
package app.core;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The apps' current shortcuts, as LauncherApps lists them to the default launcher. */
public final class LauncherShortcutSource extends ShortcutSource {
    public final LauncherApps launcherApps;

    public LauncherShortcutSource(LauncherApps launcherApps) {
        this.launcherApps = launcherApps;
    }

    public boolean hasShortcutPermission() {
        // LauncherApps grants shortcut access only to the default launcher; without it
        // getShortcuts throws SecurityException.
        return launcherApps.hasShortcutHostPermission();
    }

    /** The dynamic, pinned and manifest shortcuts of packageName for user (empty without permission). */
    public static Collection queryShortcuts(LauncherShortcutSource source, LauncherApps launcherApps, String packageName,
            UserHandle user, Object ids, int mask) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
        query.setPackage(packageName);
        query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
                | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
        List<ShortcutInfoWrapper> result = new ArrayList<>();
        List<ShortcutInfo> shortcuts;
        // getShortcuts throws SecurityException without host permission and IllegalStateException
        // when the user is locked or not running. In either case the empty result list is
        // returned.
        try {
            shortcuts = launcherApps.getShortcuts(query, user);
        } catch (SecurityException | IllegalStateException e) {
            return result;
        }
        // A null answer is treated the same as having no shortcuts.
        if (shortcuts != null) {
            for (ShortcutInfo info : shortcuts) {
                // Each wrapper gets the package, the id, 0L, the rank, and 1 if the shortcut is
                // pinned or 0 if not.
                result.add(new ShortcutInfoWrapper(info.getPackage(), info.getId(), 0L, info.getRank(), info.isPinned() ? 1 : 0));
            }
        }
        return result;
    }
}
