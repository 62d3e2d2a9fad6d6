/*
 * Holds one drawable in a final field so it can be passed along as a single value.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** A drawable to be stored as PNG bytes (CaseInitializer case 16). */
public final class BitmapHolder {
    public final Drawable drawable;

    public BitmapHolder(Drawable drawable) {
        this.drawable = drawable;
    }
}
