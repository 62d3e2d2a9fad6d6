/*
 * A checked exception that carries only a message about a failed quiet-mode change.
 */
package dralalio.launcher.item_info;

/** Setting a profile's quiet mode failed. */
public class SetQuietModeException extends Exception {
    public SetQuietModeException(String message) {
        super(message);
    }
}
