/*
 * Looks up one Shortcut row by package, shortcut id and user, and index decides what happens next.
 * Every index except 5 just returns the loaded entity or null. Index 5 also deletes that row and
 * returns its id.
 */
package app.core;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.functions.Function1;

/** 6 loads one stored shortcut (or null); 5 deletes it and gives its row id (or null if there was none). */
public final class ShortcutStatement implements Function1<Object, Object> {
    public final int index;
    public final String packageName;
    public final String id;
    public final long userSerial;

    public ShortcutStatement(String packageName, String id, long userSerial, ShortcutDatabase database, int index) {
        this.index = index;
        this.packageName = packageName;
        this.id = id;
        this.userSerial = userSerial;
    }

    public ShortcutStatement(int index, long userSerial, String packageName, String id) {
        this(packageName, id, userSerial, null, index);
    }

    @Override
    public Object invoke(Object arg) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) arg;
        Object[] key = {packageName, id, userSerial};
        ShortcutEntity entity = null;
        // The key array binds package, shortcut id and user in the order of the three ? marks.
        // Only the first matching row is read.
        try (Cursor c = db.query("SELECT id, rank, flags FROM Shortcut WHERE package_name = ? AND shortcut_id = ? AND user = ?", key)) {
            if (c.moveToFirst()) {
                entity = new ShortcutEntity(packageName, id, userSerial, c.getInt(1), c.getInt(2));
                // Column 0 is the table's row id, which later drives the delete; rank and flags
                // come from columns 1 and 2.
                entity.itemId = c.getLong(0);
            }
        }
        // Any index other than 5 returns here, so a load never writes to the table.
        if (index != 5) {
            return entity;
        }
        if (entity == null) {
            return null;
        }
        // Deletes by the row id just read, so only the one matched row is removed.
        db.execSQL("DELETE FROM Shortcut WHERE id = ?", new Object[] {entity.itemId});
        // The long row id is cast to int and boxed, so callers get an Integer, not a Long; for
        // example, row 42 returns 42.
        return (int) entity.itemId;
    }
}
