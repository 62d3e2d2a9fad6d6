/*
 * Checks that a database created with the first schema and holding one row per key table is
 * upgraded to the current version by the app's own Database. The old file is made with a plain
 * open helper under the same name and closed. Then the app's Database opens it and runs every
 * migration step, and single rows are read back as '|'-joined text. A second test checks that
 * SqlMigration, given certain step numbers, fills a MessageDialog.
 */
package dralalio.launcher.savesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;


import app.core.ContainerHolder;
import app.core.MessageDialog;
import app.core.SqlMigration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstVersionMigratesThroughEveryStepKeepingItsRows() {
        // The file uses DatabaseFactory.NAME, so the Database opened later finds this version 1
        // file and has to upgrade it instead of creating a new one.
        SupportSQLiteOpenHelper first = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(DatabaseFactory.NAME)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                DatabaseFactory.createFirstVersion(db);
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase old = first.getWritableDatabase();
        // The values follow the first version's AppEntity column order, 15 columns in all.
        old.execSQL("INSERT INTO AppEntity VALUES (1, 'com.a', 'com.a.Main', 0, 65, 5, 3, 10, 11, 12, 7, 2, x'00', 'Alpha', 'alpha')");
        old.execSQL("INSERT INTO FeedEntity VALUES (24, 0, 1, 0)");
        old.execSQL("INSERT INTO ItemInfoLaunchEntity VALUES (1000, 1)");
        // Closing before the real Database opens the same file keeps two helpers from holding it
        // at once.
        first.close();

        Database database = ContainerHolder.current.get(Database.class);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();

        // The current version here shows that every upgrade step up to DatabaseFactory.VERSION ran
        // on the file.
        assertEquals(DatabaseFactory.VERSION, db.getVersion());
        // The old row's values reappear in the App table, with the columns that only exist later
        // at their defaults: section_label '#' and a null custom_icon_id.
        assertEquals("Alpha|alpha|1|5|7|0|#|null", row(db, "SELECT label, normalized_label, flags, icon_color, usage, rank,"
                + " section_label, custom_icon_id FROM App WHERE id = 1"));
        assertEquals("7|0|1|0|0|0", row(db, "SELECT id, type, item_id, item_type, item_index, flags FROM Feed"));
        assertEquals("1000|1|0|0|0", row(db, "SELECT date, item_id, item_type, flags, duration FROM Oc"));
        // These tables come only from later steps, so their presence shows that the whole
        // migration path ran.
        for (String table : new String[] {"Shortcut", "Widget", "CustomIcon", "NotificationChannel", "Notification", "Survey",
                "SimilarApp", "Purchase", "ThemeLogRecord", "wallpaper", "RemoteFontMetadata"}) {
            assertTrue(table, Database_Impl.tables(db).contains(table));
        }
        database.close();
    }

    @Test
    public void dialogStepsFillTheDialogBuilder() {
        MessageDialog check = new MessageDialog(context);
        // The step number picks what invoke writes into the dialog: 25 sets a title and message,
        // 27 a title and positive button text.
        new SqlMigration(25).invoke(check);
        assertEquals("Deep links check", check.title.toString());
        assertEquals("Cannot check that on below Android 12", check.message.toString());
        MessageDialog success = new MessageDialog(context);
        new SqlMigration(27).invoke(success);
        assertEquals("Success", success.title.toString());
        assertEquals("Okay", success.positiveText.toString());
    }

    /**
     * Reads only the first row, joins its columns with '|' and writes SQL NULL as "null"; the
     * assertion fails if the query returns no row.
     */
    private static String row(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            assertTrue(sql, cursor.moveToFirst());
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                text.append(i == 0 ? "" : "|").append(cursor.isNull(i) ? "null" : cursor.getString(i));
            }
            return text.toString();
        }
    }
}
