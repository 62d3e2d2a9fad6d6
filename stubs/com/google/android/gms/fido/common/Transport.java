// Stand-in for Google Play services' FIDO Transport (play-services-fido), which no registry here
// serves: the authenticator transports by their string names, parcelled as that name.
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

public enum Transport implements Parcelable {
    BLUETOOTH_CLASSIC("bt"),
    BLUETOOTH_LOW_ENERGY("ble"),
    NFC("nfc"),
    USB("usb"),
    INTERNAL("internal"),
    HYBRID("cable");

    public static final Parcelable.Creator<Transport> CREATOR = new TransportCreator();

    private final String name;

    Transport(String name) {
        this.name = name;
    }

    /** The transport named {@code name}. */
    public static Transport fromString(String name) throws UnsupportedTransportException {
        for (Transport transport : values()) {
            if (transport.name.equals(name)) {
                return transport;
            }
        }
        throw new UnsupportedTransportException(String.format("Transport %s not supported", name));
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    /** A transport name that is not known. */
    public static class UnsupportedTransportException extends Exception {
        public UnsupportedTransportException(String message) {
            super(message);
        }
    }
}
