/*
 * Looks up texts by position in the array given at construction.
 */
package app.core;

/** Texts by index, e.g. index 6 is the label of the button that gets Pro. */
public final class ProviderHolder implements StringProvider {
    /** One text; plural tells whether the plural form was asked for. */
    public static final class Entry {
        public final CharSequence text;

        public Entry(CharSequence text) {
            this.text = text;
        }
    }

    private final CharSequence[] texts;

    public ProviderHolder(CharSequence... texts) {
        // A varargs call given an array keeps that very array, so later edits to it show here.
        this.texts = texts;
    }

    public Entry getText(int index, boolean plural) {
        // Each call wraps the text in a new Entry; an index outside the array throws.
        return new Entry(texts[index]);
    }
}
