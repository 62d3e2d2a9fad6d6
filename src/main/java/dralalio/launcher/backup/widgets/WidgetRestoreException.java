/*
 * Reports widget restore failures: the message and the details field always hold the same text,
 * and the nested subclass marks the case where widget hosting is unavailable.
 */
package dralalio.launcher.backup.widgets;

/** A widget of a backup could not be restored; details says why, for the user to pass on. */
public class WidgetRestoreException extends Exception {
    /** The system component that hosts widgets is not available. */
    public static final class SystemComponentUnavailable extends WidgetRestoreException {
        public SystemComponentUnavailable(String details) {
            super(details);
        }
    }

    public final String details;

    public WidgetRestoreException(String details) {
        super(details);
        this.details = details;
    }
}
