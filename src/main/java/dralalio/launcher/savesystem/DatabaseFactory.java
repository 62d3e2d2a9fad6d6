/*
 * Assembles the Room database: a table of migration cases becomes a chain of Migration objects
 * from version 1 upward, and a container module exposes one Database built with them.
 * createFirstVersion writes the version 1 schema that the chain starts from. Room and
 * Database_Impl use VERSION and MIGRATIONS, so adding a step means appending to STEPS; the version
 * and chain follow from it.
 */
package dralalio.launcher.savesystem;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.JvmClassMappingKt;

import app.core.Binding;
import app.core.DependencyContainer;
import app.core.BindingSpec;
import app.core.Scope;
import app.core.SqlMigration;
import app.core.SqliteDatabase;

/**
 * Builds the app's {@link Database}. Each step of {@link SqlMigration} that changes the schema is one
 * version, in the order the schema needs: a table is created before it is altered, filled or
 * dropped, and the legacy entity tables are read before they are dropped.
 */
public final class DatabaseFactory {
    public static final String NAME = "launcher.db";

    /** The SqlMigration cases that migrate the schema: version i + 1 goes to i + 2 through STEPS[i]. */
    static final int[] STEPS = {0, 2, 8, 3, 9, 10, 11, 12, 13, 14, 15, 17, 18, 19, 20, 21, 22, 4, 23, 5, 6, 7, 24, 1};

    /**
     * With 24 steps, VERSION is 25: version 1 plus one version per step.
     */
    public static final int VERSION = STEPS.length + 1;

    /**
     * Slot i holds the migration from version i + 1 to i + 2, so Room can chain them from any
     * stored version up to VERSION.
     */
    public static final Migration[] MIGRATIONS = new Migration[STEPS.length];

    static {
        for (int i = 0; i < STEPS.length; i++) {
            // Each SqlMigration is made once here and captured, so its Migration replays the same
            // case every time it runs.
            final SqlMigration step = new SqlMigration(STEPS[i]);
            // Example: i = 0 gives Migration(1, 2) running case 0; i = 23 gives Migration(24, 25)
            // running case 1.
            MIGRATIONS[i] = new Migration(i + 1, i + 2) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase db) {
                    // The step gets execSQL as its SqliteDatabase, so every statement it issues
                    // runs on the database being migrated.
                    step.invoke((SqliteDatabase) db::execSQL);
                }
            };
        }
    }

    /** The container's module: one Database for the process. */
    public static final Scope module = new Scope();

    static {
        // The factory lambda casts its container to DependencyContainer to reach the context it
        // passes to create.
        module.addBinding(new Binding(new BindingSpec(JvmClassMappingKt.getKotlinClass(Database.class), null,
                (container, params) -> create(((DependencyContainer) container).context), BindingSpec.SINGLE)));
    }

    /**
     * Only static members; the private constructor prevents instances.
     */
    private DatabaseFactory() {
    }

    /**
     * Room opens the file named NAME and runs the MIGRATIONS needed from the stored version; a
     * database already at VERSION opens with no steps.
     */
    public static Database create(Context context) {
        // No destructive fallback is set, so a stored version with no migration path to VERSION
        // makes Room throw on open instead of wiping data.
        return Room.databaseBuilder(context, Database.class, NAME).addMigrations(MIGRATIONS).build();
    }

    /** The schema at version 1, the legacy entity tables that the first steps read and replace. */
    public static void createFirstVersion(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a database that already has some of these tables without
        // failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS AppEntity ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL,"
                + " 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL,"
                + " 'icon_color_vibrant' INTEGER NOT NULL, 'version_code' INTEGER NOT NULL, 'install_date' INTEGER NOT NULL,"
                + " 'added_to_db_date' INTEGER NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'usage_rank' INTEGER NOT NULL,"
                + " 'app_type' INTEGER NOT NULL, 'modified_icon' BLOB NOT NULL, 'label' TEXT NOT NULL,"
                + " 'corrected_label' TEXT NOT NULL, PRIMARY KEY('id'))");
        db.execSQL("CREATE TABLE IF NOT EXISTS FeedEntity ('feed_type' INTEGER NOT NULL, 'feed_index' INTEGER NOT NULL,"
                + " 'id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, PRIMARY KEY('feed_type', 'feed_index'))");
        db.execSQL("CREATE TABLE IF NOT EXISTS WidgetEntity ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL,"
                + " 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, PRIMARY KEY('id'))");
        db.execSQL("CREATE TABLE IF NOT EXISTS NSCEntity ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL,"
                + " 'shortcut_id' TEXT NOT NULL, 'user' INTEGER NOT NULL, PRIMARY KEY('id'))");
        // Lets NSCEntity rows be found by shortcut_id without a full scan; later SQL must use this
        // exact index name, which differs from the table's.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_NShortcutEntity_shortcut_id ON NSCEntity ('shortcut_id')");
        db.execSQL("CREATE TABLE IF NOT EXISTS ShortcutEntity ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL,"
                + " 'shortcut_id' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'label' TEXT NOT NULL, PRIMARY KEY('id'))");
        // date alone is the primary key, so two launch rows with the same date value conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS ItemInfoLaunchEntity ('date' INTEGER NOT NULL, 'id' INTEGER NOT NULL,"
                + " PRIMARY KEY('date'))");
    }
}
