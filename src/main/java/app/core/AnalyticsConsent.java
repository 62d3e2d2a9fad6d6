/*
 * A mutable holder for one yes-or-no answer, which is false until something sets it.
 */
package app.core;

/** The user's answer to sharing usage data. */
public class AnalyticsConsent {
    public boolean granted;
}
