package app.core;

import android.database.DatabaseErrorHandler;

/** What is done with a database file SQLite finds corrupt. */
public interface DbErrorHandler extends DatabaseErrorHandler {
}
