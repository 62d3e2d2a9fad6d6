/*
 * bind wraps a spec in a new Binding, adds it to the scope and returns it so options can follow.
 * executeAll runs SQL strings in the order given.
 */
package app.core;

/** Koin's {@code single}: declares a binding in a module and maps it by its primary type. */
public final class Strings {
    private Strings() {}

    public static Binding bind(BindingSpec spec, Scope scope) {
        Binding binding = new Binding(spec);
        scope.addBinding(binding);
        return binding;
    }

    /** Runs each SQL statement in turn on the database (a schema step of SqlMigration). */
    public static void executeAll(SqliteDatabase db, String... statements) {
        for (String sql : statements) {
            // A statement that throws stops the loop, and the ones before it have already run.
            db.execSql(sql);
        }
    }
}
