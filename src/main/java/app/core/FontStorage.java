/*
 * The public constructor makes "fonts" under the app's files directory. It nests a FontStorage for
 * "large_fonts" whose props is null, which ends the chain at two levels. getFontDirectory creates
 * its directory, with any parents, before returning it.
 */
package app.core;

import android.content.Context;

import java.io.File;

/**
 * Where fonts are kept: the backed-up font directory, and through props the directory for large
 * fonts (whose "no-backup" folder is left out of backups).
 */
public final class FontStorage {
    public final File directory;
    public final FontProps props;

    public FontStorage(Context context) {
        // The cast on null picks the FontProps overload; a bare null would match both private
        // constructors and fail to compile.
        this(new File(context.getFilesDir(), "fonts"), new FontStorage(new File(context.getFilesDir(), "large_fonts"), (FontProps) null));
    }

    private FontStorage(File directory, FontStorage largeFonts) {
        this.directory = directory;
        this.props = new FontProps(largeFonts);
    }

    private FontStorage(File directory, FontProps props) {
        this.directory = directory;
        this.props = props;
    }

    public File getFontDirectory() {
        prepareDirectory(directory);
        return directory;
    }

    public static void prepareDirectory(File directory) {
        directory.mkdirs();
    }
}
