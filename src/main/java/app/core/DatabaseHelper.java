/*
 * Adapts SQLiteOpenHelper to a DbCallback. The platform calls onCreate for a new database and
 * onUpgrade when the stored version is below the target version, and both calls are forwarded
 * unchanged.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.DatabaseErrorHandler;

/** An SQLiteOpenHelper whose schema steps come from a DbCallback. */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private final DbCallback callback;

    public DatabaseHelper(Context context, String name, VersionProvider version, DatabaseErrorHandler errorHandler, DbCallback callback) {
        // No cursor factory is used, and the target version is read from the provider once, here.
        super(context, name, null, version.version, errorHandler);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
