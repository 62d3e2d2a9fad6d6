/*
 * Declares one constant, for the survey tip card.
 */
package app.core;

/** The kinds of tip card. */
public enum TipType {
    USAGE_BREAKER_SURVEY
}
