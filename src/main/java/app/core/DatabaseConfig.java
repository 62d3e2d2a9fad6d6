/*
 * An immutable bundle of what an SQLite open helper needs: context, file name, folder choice,
 * error handler, schema callback and write-ahead logging switch, all fixed at construction.
 */
package app.core;

import android.content.Context;
import android.database.DatabaseErrorHandler;

/** How an SQLite open helper is made (CaseInitializer case 21). */
public final class DatabaseConfig {
    public final Context context;
    /** The file name, or null for a database held in memory. */
    public final String name;
    /** Keep the file in the no-backup folder. */
    public final boolean noBackup;
    public final DatabaseErrorHandler errorHandler;
    public final DbCallback callback;
    /**
     * The write-ahead logging flag, kept as the constructor received it.
     */
    public final boolean walEnabled;

    public DatabaseConfig(Context context, String name, boolean noBackup, DatabaseErrorHandler errorHandler, DbCallback callback, boolean walEnabled) {
        this.context = context;
        this.name = name;
        this.noBackup = noBackup;
        this.errorHandler = errorHandler;
        this.callback = callback;
        this.walEnabled = walEnabled;
    }
}
