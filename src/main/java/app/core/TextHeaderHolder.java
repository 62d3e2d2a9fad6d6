/*
 * Holds a TextView that is both the item's whole view and the field the adapter writes text into.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

/** The holder of a text header: its view is the TextView. */
public class TextHeaderHolder extends ItemHolder {
    public final TextView textView;

    public TextHeaderHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
