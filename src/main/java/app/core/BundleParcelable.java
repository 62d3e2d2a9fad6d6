/*
 * Writes a major number, a minor number and a Bundle into a Parcel as numbered fields inside one
 * object header, using ParcelWriter.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends AbstractParcelable {
    /**
     * Reading is done by ParcelCreator with selector 0, so its field order has to match
     * writeToParcel.
     */
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator(0);

    public final int major;
    public final int minor;
    public final Bundle extras;

    public BundleParcelable(int major, int minor, Bundle extras) {
        this.major = major;
        this.minor = minor;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader after the last field, so
        // the header can be completed around fields 1 to 3.
        int pos = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.major);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.minor);
        ParcelWriter.writeBundle(parcel, 3, this.extras);
        ParcelWriter.finishObjectHeader(parcel, pos);
    }
}
