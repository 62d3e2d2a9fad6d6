/*
 * Runs a block inside one transaction on the given database and returns the block's result.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.functions.Function1;

/** Runs a block on the database inside one transaction. */
public final class DatabaseRunner {
    private DatabaseRunner() {
    }

    public static Object runInTransaction(SupportSQLiteDatabase db, boolean readOnly, boolean nested, Function1 block) {
        db.beginTransaction();
        try {
            Object result = block.invoke(db);
            // Marked successful only after the block returns, so an exception skips this line and
            // endTransaction in the finally block rolls the work back.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
