/*
 * Reads one object by first validating its header to find where the object ends, then looping over
 * field headers until that end and dispatching on the low 16 bits of each header as the field id.
 * Every field reader first works out the field size from its header, so unknown fields can be
 * skipped by size. The read fails if the position finishes anywhere other than the object end.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Merged Parcelable creators, picked by {@code kind}. They read the SafeParcel layout that
 * ParcelWriter writes: an object header, then fields in any order, unknown ones skipped.
 * Kind 0 builds a BundleParcelable (1 major, 2 minor, 3 extras).
 */
public final class ParcelCreator implements Parcelable.Creator {
    private static final int OBJECT_HEADER = 20293;

    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = validateObjectHeader(parcel);
        int major = 0;
        int minor = 0;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    major = readInt(parcel, header);
                    break;
                case 2:
                    minor = readInt(parcel, header);
                    break;
                case 3:
                    extras = readBundle(parcel, header);
                    break;
                default:
                    skip(parcel, header);
                    break;
            }
        }
        // A last field whose size runs past the object end leaves the position beyond end, and
        // that is caught here.
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
        return new BundleParcelable(major, minor, extras);
    }

    @Override
    public Object[] newArray(int size) {
        return new BundleParcelable[size];
    }

    /** Reads the object header; returns the position where the object ends. */
    private static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches an int overflow from a huge size, and end past dataSize would mean
        // reading beyond the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    private static int readSize(Parcel parcel, int header) {
        // Example: header 0x00040001 gives size 4 for field 1, while header 0xFFFF0003 means the
        // size for field 3 is in the next int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    private static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 4) {
            throw new IllegalStateException("Expected size 4 got " + size);
        }
        return parcel.readInt();
    }

    private static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Size 0 means there is no bundle, and the position is then already past the field.
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle(ParcelCreator.class.getClassLoader());
        // Jumping to start + size keeps the stream in step even if readBundle consumed a different
        // number of bytes.
        parcel.setDataPosition(start + size);
        return bundle;
    }

    private static void skip(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }
}
