/*
 * A res of 0 means no icon and makes load return null. Otherwise Context.getDrawable loads it and
 * throws if the id is unknown.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A row or dialog icon: a drawable resource, loaded when the dialog is shown. */
public final class Icon {
    public final int res;

    public Icon(int res) {
        this.res = res;
    }

    public Drawable load(Context context) {
        return res == 0 ? null : context.getDrawable(res);
    }
}
