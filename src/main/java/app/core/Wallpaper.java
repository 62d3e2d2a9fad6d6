/*
 * A theme's wallpaper is a Wallpaper subclass. File holds the embedded image bytes and compares by
 * their content.
 */
package app.core;

import java.util.Arrays;

/** The wallpaper of a shared theme. Only an image the app stored itself can be shared: File. */
public abstract class Wallpaper {

    /** The image bytes, embedded in the theme file. */
    public static final class File extends Wallpaper {
        public final byte[] data;

        public File(byte[] data) {
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            // Arrays.equals compares contents, so two Files with the same bytes in separate arrays
            // are equal, and hashCode agrees with that.
            return o instanceof File && Arrays.equals(data, ((File) o).data);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(data);
        }

        @Override
        public String toString() {
            // Prints only the byte count, for example "File(data=2048 bytes)", and never the bytes
            // themselves.
            return "File(data=" + data.length + " bytes)";
        }
    }
}
