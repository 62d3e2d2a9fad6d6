/*
 * Callback that receives the int colour picked from a swatch grid.
 */
package app.core;

/** Told the colour the user picks in a colour grid. */
public interface ColorCallback {

    void onColorChosen(int color);
}
