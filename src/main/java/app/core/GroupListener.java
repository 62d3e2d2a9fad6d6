/*
 * A single-method callback, so a lambda can implement it.
 */
package app.core;

/** Told when a preference group changes. */
public interface GroupListener {
    void onChanged(PreferenceChange change);
}
