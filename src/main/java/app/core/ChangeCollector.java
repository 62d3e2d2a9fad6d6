/*
 * Turns a shortcut entity into a column map and inserts it into the Shortcut table, replacing any
 * row it clashes with, then writes the resulting row id back into the entity. Removal events are
 * only gathered in an in-memory list, for the caller to read afterwards.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.List;

/** Writes changed shortcuts to the database and collects the removals to announce. */
public final class ChangeCollector {
    public final SupportSQLiteDatabase db;
    public final List<ItemRemoved> removed = new ArrayList<>();

    public ChangeCollector(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void upsert(ShortcutEntity entity) {
        ContentValues values = new ContentValues();
        // An itemId of 0 leaves the id column out of the values, so the database fills it.
        if (entity.itemId != 0) {
            values.put("id", entity.itemId);
        }
        values.put("package_name", entity.packageName);
        values.put("shortcut_id", entity.shortcutId);
        values.put("user", entity.userSerial);
        values.put("rank", entity.rank);
        values.put("flags", entity.flags);
        // CONFLICT_REPLACE deletes a row that clashes on a unique key before inserting. insert
        // returns the new row id, or -1 on error, and that value is stored in itemId.
        entity.itemId = db.insert("Shortcut", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    public void emit(ItemRemoved item) {
        removed.add(item);
    }
}
