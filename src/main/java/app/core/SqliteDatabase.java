/*
 * A one-method view of a database that runs a raw SQL string.
 */
package app.core;

/** The one call the schema steps of {@link SqlMigration} make on the database being migrated. */
public interface SqliteDatabase {
    void execSql(String sql);
}
