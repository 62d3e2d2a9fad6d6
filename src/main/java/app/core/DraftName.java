/*
 * An immutable holder for the draft category's name, set once.
 */
package app.core;

/** The name a category draft is being given. */
public final class DraftName {

    public final String value;

    public DraftName(String value) {
        this.value = value;
    }
}
