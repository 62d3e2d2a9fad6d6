/*
 * A single mutable slot, shared by all colour grids, for the latest picked colour.
 */
package app.core;

/** The colour grids' shared state: the colour last picked in any of them, null before a pick. */
public final class ColorGridHolder {

    public Integer chosenColor;
}
