/*
 * Lists the ways the screen can move to a node; EMPHASIZED is the only one.
 */
package app.core;

/** How the screen moves to a node. */
public enum TransitionType {
    EMPHASIZED
}
