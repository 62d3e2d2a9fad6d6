/*
 * Two constants: PRO_LIFETIME has ordinal 0 and PRO_SUBSCRIPTION has ordinal 1.
 */
package app.core;

/** The kinds of pro license a product id names. */
public enum LicenseType {
    PRO_LIFETIME,
    PRO_SUBSCRIPTION
}
