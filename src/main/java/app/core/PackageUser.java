/*
 * Identifies a package by its name together with the serial of its user.
 */
package app.core;

/** An app package of one user profile. */
public class PackageUser {
    public final String packageName;
    public final long userSerial;

    public PackageUser(String packageName, long userSerial) {
        this.packageName = packageName;
        this.userSerial = userSerial;
    }
}
