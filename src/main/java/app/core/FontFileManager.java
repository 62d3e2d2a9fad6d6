/*
 * Stores imported font files on disk and finds them again by name. writeFont copies a stream
 * either into the storage's font directory, where reserveSpaceFor then evicts older files to stay
 * within count and size limits, or into an unlimited no-backup subdirectory. A file that fails
 * ParcelWriter.verifyFont or the space check is deleted and null is returned. findFontFile
 * searches the same two places, main directory first.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.text.AppPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;
import kotlin.collections.CollectionsKt;

public final class FontFileManager {
    public static final KProperty1[] directoryProps;
    public static final FontFileManagerCompanion Companion;
    public final Context context;
    /**
     * Resolved only when its value is needed, then cast to AppPrefs, so it must hold one.
     */
    public final Lazy<Object> settings;
    public final FontStorage storage;
    public final FontProps props;

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(FontFileManager.class, "fontDirectory", "getFontDirectory()Ljava/io/File;", 0);
        directoryProps = new KProperty1[]{propertyReference, new PropertyReference1Impl(FontFileManager.class, "largeFontDirectory", "getLargeFontDirectory()Ljava/io/File;", 0)};
        Companion = new FontFileManagerCompanion();
    }

    public FontFileManager(Context context, Lazy<Object> lazySettings, FontStorage fontStorage) {
        this.context = context;
        this.settings = lazySettings;
        this.storage = fontStorage;
        // Taken from the storage once; writeFont and findFontFile read props.storage from it.
        this.props = this.storage.props;
    }

    public final File getFontDirectory2() {
        FontStorage fontStorage = this.storage;
        return fontStorage.getFontDirectory();
    }

    /**
     * Returns true when the given file may stay in the font directory. It first removes an
     * oversized custom font named in preferences, then evicts the oldest other file until at most
     * 9 others remain and their total plus the new file is at most 4,000,000 bytes.
     */
    public final boolean reserveSpaceFor(File file) {
        boolean cleared;
        File customFont;
        String customFontName = ((AppPrefs) this.settings.getValue()).prefs.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
        // If the preference names the incoming file itself and it exceeds 1,000,000 bytes, this
        // deletes it, and the exists check below then returns false.
        if (customFontName == null || !(customFont = new File(getFontDirectory2(), customFontName)).exists() || customFont.length() <= 1000000) {
            cleared = true;
        } else {
            cleared = customFont.delete();
        }
        if (!cleared || !file.exists()) {
            return false;
        }
        long length = file.length();
        while (true) {
            // Listed again on each pass so the previous eviction is reflected.
            File[] listFiles = getFontDirectory2().listFiles();
            List<File> otherFiles;
            if (listFiles != null) {
                otherFiles = new ArrayList<>();
                for (File candidate : Arrays.asList(listFiles)) {
                    // Directories and the incoming file are neither counted nor chosen for
                    // eviction.
                    if (candidate.isFile() && !candidate.equals(file)) {
                        otherFiles.add(candidate);
                    }
                }
            } else {
                otherFiles = null;
            }
            // listFiles gives null when the directory is missing or unreadable; like an empty
            // directory, that leaves nothing to evict.
            if (otherFiles == null || otherFiles.isEmpty()) {
                return true;
            }
            long totalSize = 0;
            for (int i = 0; i < otherFiles.size(); i++) {
                totalSize += otherFiles.get(i).length();
            }
            // Example: a 1,500,000-byte file beside files of 2,000,000 and 1,000,000 totals
            // 4,500,000, so one is evicted; if the older is the 2,000,000-byte one, 2,500,000 then
            // passes. With 10 others, one eviction brings the count to 9.
            if (otherFiles.size() > 9 || totalSize + length > 4000000) {
                // Remove the least recently modified file and check again.
                boolean delete;
                try {
                    Iterator<File> it2 = otherFiles.iterator();
                    File oldest;
                    if (!it2.hasNext()) {
                        oldest = null;
                    } else {
                        oldest = it2.next();
                        if (it2.hasNext()) {
                            long lastModified = oldest.lastModified();
                            // Keeps the smallest lastModified; on ties the file listed first stays
                            // chosen.
                            do {
                                File next = it2.next();
                                long lastModified2 = next.lastModified();
                                if (lastModified > lastModified2) {
                                    lastModified = lastModified2;
                                    oldest = next;
                                }
                            } while (it2.hasNext());
                        }
                    }
                    if (oldest != null) {
                        delete = oldest.delete();
                    } else {
                        delete = false;
                    }
                } catch (SecurityException e) {
                    delete = false;
                }
                if (delete) {
                    continue;
                } else {
                    // When no file can be evicted, the incoming file is removed so it does not sit
                    // over the limits.
                    file.delete();
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * The boolean picks the limited font directory (true) or the no-backup directory (false).
     * Returns the written file, or null after logging any Exception.
     */
    public static final File writeFont(FontFileManager fontFileManager, InputStream inputStream, String fileName, boolean toFontDirectory) {
        File file;
        try {
            File fontDirectory;
            if (toFontDirectory) {
                fontDirectory = fontFileManager.getFontDirectory2();
            } else {
                FontProps fontProps = fontFileManager.props;
                File largeFontDirectory = ((FontStorage) fontProps.storage).getFontDirectory();
                fontDirectory = new File(largeFontDirectory, "no-backup");
                FontStorage.prepareDirectory(fontDirectory);
            }
            file = new File(fontDirectory, fileName);
        } catch (Exception e) {
            DimenUtils.logError(e);
            return null;
        }
        try {
            // After a successful copy both streams are closed; a failure hands each open stream to
            // CloseHelper.closeFinally with the error and rethrows it.
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8 * 1024);
                } catch (Throwable copyError) {
                    CloseHelper.closeFinally(fileOutputStream, copyError);
                    throw copyError;
                }
                fileOutputStream.close();
            } catch (Throwable writeError) {
                CloseHelper.closeFinally(inputStream, writeError);
                throw writeError;
            }
            inputStream.close();
            // A file the verifier rejects is deleted rather than kept.
            if (ParcelWriter.verifyFont(file) == null) {
                file.delete();
                return null;
            }
            // Only the main directory is size-limited; the no-backup copy skips this check.
            if (toFontDirectory && !fontFileManager.reserveSpaceFor(file)) {
                file.delete();
                return null;
            }
            return file;
        } catch (Exception e) {
            DimenUtils.logError(e);
            // A copy that failed partway leaves no truncated font behind.
            file.delete();
            return null;
        }
    }

    /**
     * Returns the first regular file with that name, main directory first, so a duplicate name
     * resolves to the main copy. prepareDirectory runs on the no-backup directory on every call.
     */
    public final File findFontFile(String fileName) {
        File fontDirectory = getFontDirectory2();
        FontStorage fontStorage = (FontStorage) this.props.storage;
        File noBackupDirectory = new File(fontStorage.getFontDirectory(), "no-backup");
        FontStorage.prepareDirectory(noBackupDirectory);
        for (File file : CollectionsKt.listOf(new File[]{fontDirectory, noBackupDirectory})) {
            File file2 = new File(file, fileName);
            if (file2.exists() && file2.isFile()) {
                return file2;
            }
        }
        return null;
    }
}
