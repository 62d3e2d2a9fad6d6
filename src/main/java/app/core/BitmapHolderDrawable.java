/*
 * A BitmapDrawable subclass with no added behaviour; it draws the given bitmap at the density of
 * the given resources.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** A drawable that shows a bitmap (AppUtils.toBitmap takes its bitmap as it is). */
public class BitmapHolderDrawable extends BitmapDrawable {
    public BitmapHolderDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
