/*
 * Copies text into a SpannableStringBuilder, so the caller gets an editable copy to add spans to.
 */
package app.core;

import android.text.SpannableStringBuilder;

/** Wraps text so that spans can be added to it. */
public final class TextFormat {
    private TextFormat() {
    }

    public static CharSequence wrap(CharSequence text) {
        return new SpannableStringBuilder(text);
    }
}
