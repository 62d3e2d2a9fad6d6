/*
 * Only two phases exist: START, then STARTED.
 */
package app.core;

/** Whether the launcher is at its first start or past it. */
public enum StartState {
    START,
    STARTED
}
