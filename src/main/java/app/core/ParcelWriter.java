/*
 * Writes the layout that ParcelCreator reads. Variable-size data is written as a long-form header
 * with a zero size placeholder, and after the payload that placeholder is patched with the real
 * length, so begin and finish calls must be paired, in order, on the same parcel. verifyFont is a
 * separate helper that loads a font file.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Writes the SafeParcel layout: an object header, then fields, each with an int header of
 * {@code (size << 16) | id}, or {@code 0xFFFF0000 | id} followed by the size as its own int.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    /** Writes the object header {@code id}; returns the position that {@link #finishObjectHeader} patches. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginVariableData(parcel, id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        // 0xFFFF in the upper half marks the long form, so sizes from 0xFFFF upward need their own
        // size int; example: size 8 with id 2 gives the single int 0x00080002.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes {@code bundle} as field {@code id}; a null bundle writes nothing. */
    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeBundle(bundle);
        finishVariableData(parcel, start);
    }

    private static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size int sits four bytes before start, right after the long-form header.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** The typeface in the font file, or null when the file does not load as a font. */
    public static Object verifyFont(java.io.File file) {
        try {
            return android.graphics.Typeface.createFromFile(file);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
