/*
 * Wraps a SupportSQLiteDatabase; compileStatement and prepare behave the same, each building a new
 * Statement over the wrapped database and the SQL.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** An open SQLite database that hands out statements. */
public final class Database {
    public final SupportSQLiteDatabase db;

    public Database(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public Statement compileStatement(String sql) {
        return new Statement(db, sql);
    }

    public Statement prepare(String sql) {
        return new Statement(db, sql);
    }
}
