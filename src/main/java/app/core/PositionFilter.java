/*
 * Decides, for a given integer index, whether that position is accepted.
 */
package app.core;

public interface PositionFilter {
    boolean accepts(int index);
}
