/*
 * DatabaseHelper forwards its create and upgrade calls here along with the open database.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

/** Creates and upgrades a database's schema. */
public interface DbCallback {
    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
