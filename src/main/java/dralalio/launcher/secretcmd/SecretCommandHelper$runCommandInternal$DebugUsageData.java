/*
 * Declares the debug usage data type with only one shared, empty Companion instance.
 */
package dralalio.launcher.secretcmd;

/** The usage data that the debug command prints. */
public final class SecretCommandHelper$runCommandInternal$DebugUsageData {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
