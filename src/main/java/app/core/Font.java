/*
 * Models a shared theme's font as two value types with content-based equality. Predefined compares
 * by id alone. Custom compares the file name plus the bytes, so separately read copies of one file
 * are equal and hash alike.
 */
package app.core;

import dralalio.launcher.theming.sharing.SharedTheme$Font$Companion;

import java.util.Arrays;

/** The font of a shared theme: a predefined font by id, or a custom font file embedded with its bytes. */
public abstract class Font {
    public static final SharedTheme$Font$Companion Companion = SharedTheme$Font$Companion.INSTANCE;

    public static final class Predefined extends Font {
        public final String id;

        public Predefined(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            // id must be non-null, because equals is called on it.
            return o instanceof Predefined && id.equals(((Predefined) o).id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        @Override
        public String toString() {
            return "Predefined(id=" + id + ")";
        }
    }

    public static final class Custom extends Font {
        public final String fileName;
        public final byte[] data;

        public Custom(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            // Arrays.equals compares contents; == on the arrays would make freshly loaded copies
            // unequal.
            return o instanceof Custom && fileName.equals(((Custom) o).fileName) && Arrays.equals(data, ((Custom) o).data);
        }

        @Override
        public int hashCode() {
            // Arrays.hashCode hashes contents, which keeps this consistent with equals.
            return fileName.hashCode() * 31 + Arrays.hashCode(data);
        }

        @Override
        public String toString() {
            // Prints only the length, e.g. "data=2048 bytes", never the bytes themselves.
            return "Custom(fileName=" + fileName + ", data=" + data.length + " bytes)";
        }
    }
}
