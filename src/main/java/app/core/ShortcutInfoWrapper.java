/*
 * Immutable value for one shortcut, read only through getters. ShortcutQuery builds these from
 * Shortcut rows, and createEntity copies their fields into entities.
 */
package app.core;

/** One app shortcut as the system or the database lists it. */
public final class ShortcutInfoWrapper {
    private final String packageName;
    private final String id;
    private final long userSerial;
    private final int rank;
    private final int flags;

    public ShortcutInfoWrapper(String packageName, String id, long userSerial, int rank, int flags) {
        this.packageName = packageName;
        this.id = id;
        this.userSerial = userSerial;
        this.rank = rank;
        this.flags = flags;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getId() {
        return id;
    }

    public long getUserSerial() {
        return userSerial;
    }

    public int getRank() {
        return rank;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public String toString() {
        // Prints only the package and the id, for example com.example/compose. User, rank and
        // flags are left out, so the same shortcut under two users prints alike.
        return packageName + "/" + id;
    }
}
