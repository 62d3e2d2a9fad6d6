/*
 * Rebuilds a Transport from a Parcel by reading one string and looking it up with
 * Transport.fromString. newArray supplies typed arrays for the Parcelable machinery.
 */
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class TransportCreator implements Parcelable.Creator {

    @Override 
    public final Object createFromParcel(Parcel parcel) {
        String transportName = parcel.readString();
        try {
            return Transport.fromString(transportName);
        } catch (Transport.UnsupportedTransportException e) {
            // createFromParcel cannot throw checked exceptions, so an unknown transport name
            // aborts unparceling.
            throw new RuntimeException(e);
        }
    }

    @Override 
    public final Object[] newArray(int size) {
        // Typed Transport[] so callers can cast the result.
        return new Transport[size];
    }
}
