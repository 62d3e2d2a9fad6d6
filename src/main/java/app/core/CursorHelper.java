/*
 * Searches a statement's column names in index order with case-sensitive equals, so with duplicate
 * names the lowest index wins.
 */
package app.core;

/** Finds a result column of a statement by name. */
public final class CursorHelper {
    private CursorHelper() {}

    /** The column's index, or -1 when the statement has no column of that name. */
    public static int getColumnIndex(Statement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) return i;
        }
        return -1;
    }
}
