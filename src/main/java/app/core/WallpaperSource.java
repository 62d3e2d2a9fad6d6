/*
 * Carries the theme editor's image source across a Parcel. writeToParcel writes only the uri, and
 * createFromParcel rebuilds the object through the one-argument constructor, so palette is always
 * null on a copy read back from a parcel.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The image the theme editor starts from: a Uri to read, or no Uri for the wallpaper that is set
 * now. The palette is filled in once the image has been read.
 */
public final class WallpaperSource implements Parcelable {
    public final Uri uri;
    public WallpaperPalette palette;

    public WallpaperSource(Uri uri) {
        this.uri = uri;
    }

    public WallpaperSource(Uri uri, WallpaperPalette palette) {
        this.uri = uri;
        this.palette = palette;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }

    public static final Creator<WallpaperSource> CREATOR = new Creator<WallpaperSource>() {
        @Override
        public WallpaperSource createFromParcel(Parcel in) {
            // Uri's class loader is passed so the nested Parcelable can be found. A null uri
            // written out reads back as null.
            return new WallpaperSource(in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public WallpaperSource[] newArray(int size) {
            return new WallpaperSource[size];
        }
    };
}
