/*
 * Supplies describeContents for all subclasses; it always returns 0, so none of them need to
 * override it.
 */
package app.core;

import android.os.Parcelable;

/** A Parcelable written in the SafeParcel layout; it holds no file descriptors. */
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
