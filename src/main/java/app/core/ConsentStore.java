/*
 * Two mutable consent slots. regionConfig writes only regionConsent, and nothing here writes
 * pendingConsent.
 */
package app.core;

/** Where the analytics consent waits until the terms are accepted, and the consent in force for the region. */
public class ConsentStore {
    public AnalyticsConsent pendingConsent;
    public AnalyticsConsent regionConsent;

    /** Puts consent in force for the user's region. */
    public void regionConfig(AnalyticsConsent consent) {
        this.regionConsent = consent;
    }
}
