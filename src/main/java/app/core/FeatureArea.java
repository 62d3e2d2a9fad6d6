/*
 * Has a single constant, so SEARCH is the only area that can be recorded.
 */
package app.core;

/** Where in the app a pro feature was found. */
public enum FeatureArea {
    SEARCH
}
