/*
 * A single callback that receives only the adapter position, no other snap detail.
 */
package app.core;

/** Told of the adapter position of the item a list is snapped to. */
public interface SnapListener {
    void onSnapped(int position);
}
