/*
 * Holds one SupportSQLiteDatabase handle in the public helper field and adds no behaviour of its
 * own.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The database that stores the launcher's shortcuts (table Shortcut). */
public final class ShortcutDatabase {
    public final SupportSQLiteDatabase helper;

    public ShortcutDatabase(SupportSQLiteDatabase helper) {
        this.helper = helper;
    }
}
