/*
 * PROPERTIES names the single stored property, dismissedVersion, which is the Preference passed to
 * the constructor. Nothing in this class reads or writes it.
 */
package app.core;

/** The optional-update tip: dismissing it stores the version it was dismissed for. */
public final class UpdateTip {
    public static final PropertyRef[] PROPERTIES = {new PropertyRef("dismissedVersion")};
    public final Preference dismissedVersion;

    public UpdateTip(Preference dismissedVersion) {
        this.dismissedVersion = dismissedVersion;
    }
}
