/*
 * A Function1 run against a database handle. It selects every Shortcut row matching packageName
 * and userSerial and returns them as a list of ShortcutInfoWrapper, in cursor order.
 */
package app.core;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Reads the stored shortcuts of one package and user. */
public final class ShortcutQuery implements Function1<Object, Object> {
    public final int index;
    public final long userSerial;
    public final String packageName;

    public ShortcutQuery(int index, long userSerial, String packageName) {
        this.index = index;
        this.userSerial = userSerial;
        this.packageName = packageName;
    }

    @Override
    public Object invoke(Object db) {
        List<ShortcutInfoWrapper> result = new ArrayList<>();
        // The argument must be a SupportSQLiteDatabase or the cast throws. Try-with-resources
        // closes the cursor even when a read throws.
        try (Cursor c = ((SupportSQLiteDatabase) db).query(
                "SELECT shortcut_id, rank, flags FROM Shortcut WHERE package_name = ? AND user = ?",
                new Object[] {packageName, userSerial})) {
            while (c.moveToNext()) {
                // The column order follows the SELECT: 0 is shortcut_id, 1 is rank, 2 is flags.
                // Package and user come from the query key, not the row.
                result.add(new ShortcutInfoWrapper(packageName, c.getString(0), userSerial, c.getInt(1), c.getInt(2)));
            }
        }
        // No matching row gives an empty list, never null.
        return result;
    }
}
