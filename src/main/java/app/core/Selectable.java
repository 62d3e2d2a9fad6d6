/*
 * Two read-only queries that a drawable answers, so callers can draw its fill and shape.
 */
package app.core;

/** A drawable that can show a filled (selected) state and may be a circle. */
public interface Selectable {
    boolean isFilled();

    boolean isCircle();
}
