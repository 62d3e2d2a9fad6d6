/*
 * Collects bound values, then either runs the SQL as a write through execute, or opens it as a
 * query on the first step or column call and reuses that cursor until close. Bind before the query
 * opens, because later binds don't reach an open cursor.
 */
package app.core;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.io.Closeable;
import java.util.ArrayList;

/**
 * One SQL statement with its bound values: execute() runs it; step() runs a query and moves to its
 * next row, read with getLong / getText.
 */
public final class Statement implements Closeable {
    private final SupportSQLiteDatabase db;
    private final String sql;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;

    public Statement(SupportSQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    /** Binds value to the 1-based parameter index. */
    public void bindLong(int index, long value) {
        // Pads with nulls to reach the index. Binding index 3 on an empty list gives [null, null,
        // value]; an index of 0 or below makes set throw.
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public void execute() {
        db.execSQL(sql, args.toArray());
    }

    public boolean step() {
        step0();
        // The first call opens the query and moves to row one; it returns false once the rows run
        // out.
        return cursor.moveToNext();
    }

    public int getColumnCount() {
        step0();
        return cursor.getColumnCount();
    }

    public String getColumnName(int index) {
        step0();
        return cursor.getColumnName(index);
    }

    public long getLong(int index) {
        // Call step first: only step0 opens the cursor, and this reads whatever row the cursor
        // sits on.
        return cursor.getLong(index);
    }

    public String getText(int index) {
        return cursor.getString(index);
    }

    @Override
    public void close() {
        // The cursor stays null when no query was opened, for example after execute alone.
        if (cursor != null) {
            cursor.close();
        }
    }

    private void step0() {
        if (cursor == null) {
            // Opens the query only once, so later calls keep the same cursor and its position.
            cursor = db.query(sql, args.toArray());
        }
    }
}
