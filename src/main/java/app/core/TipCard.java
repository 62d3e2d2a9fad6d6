/*
 * A value holder for the tip's id, fixed at construction.
 */
package app.core;

/** A tip card on the home screen: its id. */
public class TipCard {
    public final String id;

    public TipCard(String id) {
        this.id = id;
    }
}
