/*
 * Wraps the app to edit as an Owner holding its label; both fields are final, so editing another
 * app needs a new EditState.
 */
package app.core;

/** The app whose icon or name the user wants to edit. */
public final class EditState {
    /** The app: its label. */
    public static final class Owner {
        public final CharSequence label;

        public Owner(CharSequence label) {
            this.label = label;
        }
    }

    public final Owner owner;

    public EditState(Owner owner) {
        this.owner = owner;
    }
}
