/*
 * Implements the Database subclass that Room loads. createOpenHelper gives Room a delegate that
 * creates, drops, validates and opens tables. Table names for dropping and clearing come from
 * sqlite_master at run time, not from a fixed list. The DAOs are fixed instances made with the
 * database; only ItemDao has real queries, which run through the database's query and
 * compileStatement. An opened database must hold every table in MAIN_TABLES.
 */
package dralalio.launcher.savesystem;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.Repository;

import androidx.sqlite.db.SupportSQLiteStatement;

import core.ArchiveDao;
import core.ItemDao;
import core.CacheDao;
import core.LogDao;
import core.MapDao;
import core.ModDao;
import core.NoteDao;
import core.PlayerDao;
import core.ProfileDao;
import core.SaveDao;
import core.ScreenshotDao;
import core.ServerDao;
import core.SessionDao;
import core.SlotDao;
import core.StatDao;
import core.TagDao;
import core.ThemeDao;
import core.WorldDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The part of {@link Database} that Room's annotation processor would generate: Room.databaseBuilder
 * finds it by this name. A new database is made at the first version and taken through every
 * migration step, so a fresh install and an upgraded one end with the same schema.
 */
public final class Database_Impl extends Database {
    /**
     * The tables onValidateSchema requires; any other tables may exist without failing validation.
     */
    private static final String[] MAIN_TABLES = {"App", "Shortcut", "Widget", "Feed", "Oc", "CustomIcon",
            "Notification", "NotificationChannel", "Activity", "Survey", "Purchase"};
    /**
     * The hash depends only on VERSION, so Room's stored hash matches whenever the version does;
     * at 25 it is launcher-db-v25.
     */
    private static final String IDENTITY_HASH = "launcher-db-v" + DatabaseFactory.VERSION;

    /**
     * Empty anonymous DAOs: each accessor below returns the one instance made with this database.
     */
    private final ProfileDao profileDao = new ProfileDao() {};
    private final WorldDao worldDao = new WorldDao() {};
    private final SaveDao saveDao = new SaveDao() {};
    private final PlayerDao playerDao = new PlayerDao() {};
    private final ServerDao serverDao = new ServerDao() {};
    private final SlotDao slotDao = new SlotDao() {};
    private final ArchiveDao archiveDao = new ArchiveDao() {};
    private final ScreenshotDao screenshotDao = new ScreenshotDao() {};
    private final MapDao mapDao = new MapDao() {};
    private final SessionDao sessionDao = new SessionDao() {};
    private final ModDao modDao = new ModDao() {};
    private final TagDao tagDao = new TagDao() {};
    private final ThemeDao themeDao = new ThemeDao() {};
    private final StatDao statDao = new StatDao() {};
    private final CacheDao cacheDao = new CacheDao() {};
    private final Repository repository = new Repository() {};
    private final NoteDao noteDao = new NoteDao() {};
    private final LogDao logDao = new LogDao() {};

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate gives Room the target version; Room calls createAllTables for a new file
        // and the configured migrations for an older one.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(DatabaseFactory.VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Building version 1 and replaying every step, rather than writing the final
                // schema directly, means new and upgraded databases run the same SQL.
                DatabaseFactory.createFirstVersion(db);
                // MIGRATIONS is in version order, so each step finds the tables the previous one
                // left.
                for (Migration step : DatabaseFactory.MIGRATIONS) {
                    step.migrate(db);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Takes its names from tables(), so tables added by any step are dropped too.
                for (String table : tables(db)) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            /** After a migration: the tables the app reads must all be there. */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Copied into an ArrayList because Arrays.asList is fixed-size and removeAll on it
                // would throw.
                List<String> missing = new ArrayList<>(Arrays.asList(MAIN_TABLES));
                // Example: if only Purchase is absent, missing becomes [Purchase] and validation
                // fails with "Missing tables [Purchase]".
                missing.removeAll(tables(db));
                return new RoomOpenHelper.ValidationResult(missing.isEmpty(), missing.isEmpty() ? null : "Missing tables " + missing);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database in RoomDatabase's field before starting invalidation
                // tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // RoomOpenHelper checks the stored identity hash and version, then calls the delegate to
        // create, migrate or validate.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Built with no table names, so no table is observed for changes.
        return new InvalidationTracker(this);
    }

    @Override
    public void clearAllTables() {
        // getWritableDatabase opens the file, running creation or migration first if they are
        // still due.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        for (String table : tables(db)) {
            // Deletes rows but not tables, so the schema and Room's bookkeeping table remain.
            db.execSQL("DELETE FROM `" + table + "`");
        }
    }

    /** The app's own tables: everything but SQLite's, Android's and Room's bookkeeping. */
    static List<String> tables(SupportSQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        // Leaves out SQLite's internal tables, android_metadata and room_master_table, so dropping
        // and clearing never touch them.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%'"
                + " AND name NOT IN ('android_metadata', 'room_master_table')")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    /**
     * Implements ItemDao with direct SQL on the App and Shortcut tables' id and rank columns.
     */
    private final ItemDao itemDao = new ItemDao() {
        @Override
        public Set<Long> appIds() {
            // LinkedHashSet keeps the order the rows came back in.
            return new LinkedHashSet<>(longs("SELECT id FROM App"));
        }

        @Override
        public Set<Long> shortcutIds() {
            return new LinkedHashSet<>(longs("SELECT id FROM Shortcut"));
        }

        @Override
        public void setAppRank(long id, int rank) {
            update("UPDATE App SET rank = ? WHERE id = ?", rank, id);
        }

        @Override
        public void setShortcutRank(long id, int rank) {
            update("UPDATE Shortcut SET rank = ? WHERE id = ?", rank, id);
        }

        @Override
        public List<Long> appIdsByRank() {
            // Ties in rank fall back to id, so the order is fully set: rows (rank 2, id 7), (1,
            // 9), (1, 3) come back as 3, 9, 7.
            return longs("SELECT id FROM App ORDER BY rank, id");
        }

        // Reads the first column of every row as a long; try-with-resources closes the cursor even
        // if reading throws.
        private List<Long> longs(String sql) {
            List<Long> values = new ArrayList<>();
            try (Cursor cursor = query(sql, null)) {
                while (cursor.moveToNext()) {
                    values.add(cursor.getLong(0));
                }
            }
            return values;
        }

        // Binds value to the first placeholder and id to the second, matching "SET rank = ? WHERE
        // id = ?"; the int rank widens to long.
        private void update(String sql, long value, long id) {
            // A new statement is compiled on every call.
            SupportSQLiteStatement statement = compileStatement(sql);
            statement.bindLong(1, value);
            statement.bindLong(2, id);
            statement.executeUpdateDelete();
        }
    };

    public ItemDao itemDao() {
        return itemDao;
    }

    /**
     * Each accessor returns the same instance for the life of this database object.
     */
    @Override public ProfileDao profileDao() { return profileDao; }
    @Override public WorldDao worldDao() { return worldDao; }
    @Override public SaveDao saveDao() { return saveDao; }
    @Override public PlayerDao playerDao() { return playerDao; }
    @Override public ServerDao serverDao() { return serverDao; }
    @Override public SlotDao slotDao() { return slotDao; }
    @Override public ArchiveDao archiveDao() { return archiveDao; }
    @Override public ScreenshotDao screenshotDao() { return screenshotDao; }
    @Override public MapDao mapDao() { return mapDao; }
    @Override public SessionDao sessionDao() { return sessionDao; }
    @Override public ModDao modDao() { return modDao; }
    @Override public TagDao tagDao() { return tagDao; }
    @Override public ThemeDao themeDao() { return themeDao; }
    @Override public StatDao statDao() { return statDao; }
    @Override public CacheDao cacheDao() { return cacheDao; }
    @Override public Repository repository() { return repository; }
    @Override public NoteDao noteDao() { return noteDao; }
    @Override public LogDao logDao() { return logDao; }
}
