/*
 * Reads the running package's version name afresh on every toString call.
 */
package app.core;

/** The app's version name, as the running package reports it. */
public final class AppVersion {
    @Override
    public String toString() {
        android.content.Context context = ContainerHolder.current.context;
        try {
            // Flags 0 asks for basic package info only; a null versionName prints as "null"
            // through String.valueOf.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "unknown";
        }
    }
}
