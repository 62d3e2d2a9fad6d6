/*
 * Opens the database file at the path, creating it if absent, with no cursor factory, and returns
 * it untyped.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

/** Opens SQLite databases by path; ":memory:" gives one held in memory. */
public final class DatabaseFactory {
    public Object create(String path) {
        return SQLiteDatabase.openOrCreateDatabase(path, null);
    }
}
