/*
 * The three billing periods a pro product can have.
 */
package app.core;

/** How often a pro product is billed. */
public enum BillingPeriod {
    MONTHLY,
    YEARLY,
    LIFETIME
}
