/*
 * Bundles what one shortcut sync needs: the entity factory, the set of package and user pairs, the
 * shortcut source, the database, the user manager and the forceUpdate flag.
 */
package app.core;

import java.util.Set;

/** A sync of the stored shortcuts of some packages with the system's. */
public final class ShortcutUpdateTask {
    /**
     * The five object fields are typed Object, so readers must cast them back to the constructor's
     * parameter types.
     */
    public final Object entityFactory;
    public final Object packages;
    public final Object shortcutSource;
    public final Object database;
    public final Object userProvider;
    public final boolean forceUpdate;

    public ShortcutUpdateTask(ShortcutEntityFactory entityFactory, Set<PackageUser> packages, ShortcutSource shortcutSource,
            ShortcutDatabase database, AppUserManager userProvider, boolean forceUpdate) {
        this.entityFactory = entityFactory;
        this.packages = packages;
        this.shortcutSource = shortcutSource;
        this.database = database;
        this.userProvider = userProvider;
        this.forceUpdate = forceUpdate;
    }
}
