/*
 * FontFileManager copies a font stream into app storage under a given name, checks that the copy
 * is a usable font, and finds stored files by name. A flag chooses between the regular font
 * directory and the no-backup one. Preferences reach it through a Kotlin Lazy that is already
 * initialized, and FontStorage supplies the directories. When a write pushes the directory past
 * its file count or total size, the oldest files by modification time are deleted first.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import dralalio.launcher.text.AppPrefs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import kotlin.Lazy;

/**
 * Native graphics mode makes Robolectric run its real graphics code instead of shadows for this
 * class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontFileManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppPrefs prefs = new AppPrefs(context.getSharedPreferences("settings", Context.MODE_PRIVATE));
    private final FontFileManager manager = new FontFileManager(context, new Lazy<Object>() {
        @Override
        public Object getValue() {
            return prefs;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    }, new FontStorage(context));

    private InputStream font() {
        // Each call opens a fresh stream, since a write consumes the one it is given.
        return getClass().getClassLoader().getResourceAsStream("fonts/AndroidClock.ttf");
    }

    @Test
    public void fontStreamIsStoredCheckedAndFound() {
        File stored = FontFileManager.writeFont(manager, font(), "clock.ttf", true);
        assertNotNull(stored);
        assertEquals(stored, manager.findFontFile("clock.ttf"));

        File large = FontFileManager.writeFont(manager, font(), "large.ttf", false);
        // With the flag false the file lands in the no-backup directory but is still found by
        // name.
        assertEquals("no-backup", large.getParentFile().getName());
        assertEquals(large, manager.findFontFile("large.ttf"));

        // Three bytes are not a font, so the write returns null and leaves no file behind.
        assertNull(FontFileManager.writeFont(manager, new ByteArrayInputStream(new byte[]{1, 2, 3}), "bad.ttf", true));
        assertFalse(new File(manager.getFontDirectory2(), "bad.ttf").exists());
        assertNull(manager.findFontFile("bad.ttf"));
    }

    @Test
    public void oldestFilesGoWhenTheLimitsArePassed() throws IOException {
        File directory = manager.getFontDirectory2();
        for (int i = 0; i < 10; i++) {
            // These are ten 10-byte files with modification times from 1000 ms to 10000 ms, so
            // old0 is the oldest.
            write(new File(directory, "old" + i + ".ttf"), 10, 1000L * (i + 1));
        }
        assertNotNull(FontFileManager.writeFont(manager, font(), "new.ttf", true));
        assertFalse(new File(directory, "old0.ttf").exists());
        assertTrue(new File(directory, "old1.ttf").exists());

        for (File file : directory.listFiles()) {
            file.delete();
        }
        // Together these hold 3,999,000 bytes. Adding the new font passes the size limit, and only
        // big1, the older one, is removed.
        write(new File(directory, "big1.ttf"), 2_000_000, 1000L);
        write(new File(directory, "big2.ttf"), 1_999_000, 2000L);
        assertNotNull(FontFileManager.writeFont(manager, font(), "new.ttf", true));
        assertFalse(new File(directory, "big1.ttf").exists());
        assertTrue(new File(directory, "big2.ttf").exists());
    }

    private static void write(File file, int size, long lastModified) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        // The modification time set here is what orders the files for eviction.
        file.setLastModified(lastModified);
    }
}
