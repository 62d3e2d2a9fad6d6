/*
 * Carries one schema version number, fixed at construction.
 */
package app.core;

/** A database's schema version. */
public final class VersionProvider {
    public final int version;

    public VersionProvider(int version) {
        this.version = version;
    }
}
