/*
 * One callback per closed tip; tip is untyped, so listeners must cast it.
 */
package app.core;

/** Told when a tip card is closed. */
public interface TipListener {
    void onTipClosed(TipType type, Object tip);
}
