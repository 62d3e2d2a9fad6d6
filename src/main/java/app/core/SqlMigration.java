/*
 * Runs one of many fixed actions, picked by the integer given at construction, and exposes them as
 * a Kotlin Function1 so each can be passed where a lambda is expected. invoke switches on that
 * integer and casts its argument to the type its branch needs. Branches 0–15 and 17–24 change a
 * SqliteDatabase's schema or rows through execSql or Strings.executeAll. Branch 16 turns one
 * NotificationCategory into a SQL CASE fragment, and branch 21 builds its notification copy from
 * those fragments. The rest set up a MessageDialog, unwrap a ResultHolder or format a
 * LauncherShortcut label, and the only state is the final version.
 */
package app.core;

import android.database.SQLException;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;

import java.util.TimeZone;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class stands in for many small lambdas, so each instance is fixed to one behaviour for life
 * and callers must pass the argument type that behaviour expects.
 */
public final class SqlMigration implements Function1<Object, Object> {
    /**
     * Chooses the switch branch in invoke; values 0 to 28 have their own case and every other
     * value, negatives included, falls to the LauncherShortcut label.
     */
    public final int version;

    public SqlMigration(int version) {
        this.version = version;
    }

    /**
     * The argument is cast without a check, so a mismatched type throws ClassCastException and a
     * null argument throws NullPointerException at the first member access in the chosen branch.
     */
    @Override
    public final Object invoke(Object obj) {
        // Most branches return Unit.INSTANCE. Only 16, 28 and the default return a computed
        // value.
        switch (this.version) {
            // DROP INDEX without IF EXISTS makes SQLite throw SQLException when this index is
            // already gone.
            case 0:
                ((SqliteDatabase) obj).execSql("DROP INDEX index_NShortcutEntity_shortcut_id");
                return Unit.INSTANCE;
            // Drops before creating, so any rows already in RemoteFontMetadata are lost; case 24
            // creates the same table only when it is missing and keeps its rows.
            case 1:
                SqliteDatabase db = (SqliteDatabase) obj;
                db.execSql("DROP TABLE IF EXISTS RemoteFontMetadata");
                // The primary key is the pair id and variant, so one font id can hold one row per
                // variant.
                db.execSql("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");
                return Unit.INSTANCE;
            // SQLite only allows adding a NOT NULL column when it has a non-null default, so the
            // DEFAULT 0 also fills every existing row.
            case 2:
                ((SqliteDatabase) obj).execSql("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
                return Unit.INSTANCE;
            // The mask (1<<6)|(1<<7) is 192, so only those two bits survive; for example flags 197
            // (128+64+4+1) becomes 192 and flags 5 becomes 0.
            case 3:
                ((SqliteDatabase) obj).execSql("UPDATE Widget\nSET flags = flags & ((1<<6) | (1<<7))");
                return Unit.INSTANCE;
            case 4:
                ((SqliteDatabase) obj).execSql("CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession ('app_id')");
                return Unit.INSTANCE;
            // Creates the wallpaper store with a unique index on id, plus a mapping keyed by the
            // pair android_wallpaper_id and device_id, so one platform wallpaper id can map once
            // per device.
            case 5:
                SqliteDatabase db2 = (SqliteDatabase) obj;
                db2.execSql("CREATE TABLE IF NOT EXISTS wallpaper (\n    'entity_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    'id' TEXT NOT NULL,\n    'type' TEXT NOT NULL,\n    'data' TEXT NOT NULL,\n    'resource_id' INTEGER NOT NULL,\n    'crop' TEXT\n)");
                db2.execSql("CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper ('id')");
                db2.execSql("CREATE TABLE IF NOT EXISTS wallpaper_id_mappings (\n    'android_wallpaper_id' INTEGER NOT NULL,\n    'wallpaper_id' TEXT NOT NULL,\n    'device_id' TEXT NOT NULL,\n    PRIMARY KEY ('android_wallpaper_id', 'device_id')\n)");
                return Unit.INSTANCE;
            // Each index statement comes after the table it covers, because an index cannot be
            // made on a table that does not exist yet.
            case 6:
                Strings.executeAll((SqliteDatabase) obj, "CREATE TABLE IF NOT EXISTS `Theme` (\n    `theme_id` TEXT NOT NULL PRIMARY KEY,\n    `wallpaper_id` TEXT NOT NULL,\n    `icon_pack_package_name` TEXT,\n    `icon_pack_display_name` TEXT,\n    `icon_size_percentage` INTEGER NOT NULL,\n    `icon_shape_id` INTEGER NOT NULL,\n    `font_id` TEXT NOT NULL,\n    `prefer_hybrid_mode` INTEGER NOT NULL,\n    `theme_color_override` INTEGER,\n    `at_a_glance_style_uuid` TEXT NOT NULL,\n    `top_padding_percentage` REAL NOT NULL,\n    `created_at` INTEGER NOT NULL,\n    `creation_reason` TEXT NOT NULL\n)", "CREATE INDEX IF NOT EXISTS `theme_wallpaper_id_index` ON `Theme` (`wallpaper_id`)", "CREATE TABLE IF NOT EXISTS `ThemeLog` (\n    `entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    `theme_id` TEXT NOT NULL,\n    `applied_on` INTEGER NOT NULL\n)", "CREATE INDEX IF NOT EXISTS `theme_log_theme_id_index` ON `ThemeLog` (`theme_id`)");
                return Unit.INSTANCE;
            // After the rename, later statements must use ThemeLogRecord; the rest of this step
            // splits creation_reason into a reason and a payload.
            case 7:
                SqliteDatabase db3 = (SqliteDatabase) obj;
                db3.execSql("ALTER TABLE `ThemeLog` RENAME TO `ThemeLogRecord`");
                db3.execSql("ALTER TABLE `Theme` ADD COLUMN `creation_reason_payload` TEXT");
                // Splits at the first comma: for 'a,b,c' INSTR gives 2, so the payload becomes
                // SUBSTR from 3, 'b,c', and the reason becomes SUBSTR(1, 1), 'a'. SQLite evaluates
                // both right-hand sides against the old row, so the order of the two assignments
                // does not matter, and rows with no comma keep their reason and a NULL payload.
                db3.execSql("UPDATE `Theme`\nSET `creation_reason_payload` = SUBSTR(`creation_reason`, INSTR(`creation_reason`, ',') + 1),\n    `creation_reason` = SUBSTR(`creation_reason`, 1, INSTR(`creation_reason`, ',') - 1)\nWHERE INSTR(`creation_reason`, ',') > 0");
                return Unit.INSTANCE;
            // Replaces the old *Entity tables with new Feed, App, Widget, Shortcut and Oc tables,
            // copying rows before the old tables are dropped.
            case 8:
                SqliteDatabase db4 = (SqliteDatabase) obj;
                // All five new tables are created first so the INSERT ... SELECT statements that
                // follow have a target.
                Strings.executeAll(db4, "CREATE TABLE IF NOT EXISTS Feed ( 'id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL,'item_index' INTEGER NOT NULL, PRIMARY KEY('id','type','item_index'))", "CREATE TABLE IF NOT EXISTS App ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, 'version_code' 'INTEGER' NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, PRIMARY KEY(id))", "CREATE TABLE IF NOT EXISTS Widget ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS Shortcut( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT, 'user' INTEGER NOT NULL, 'shortcut_id' TEXT NOT NULL, 'launch_intents' TEXT NOT NULL, 'categories' TEXT NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB, 'icon_color' INTEGER NOT NULL, 'custom_icon' BLOB, 'custom_icon_color' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'fallback_app_id' INTEGER NOT NULL, 'app_id' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'icon_res' TEXT, 'long_label' TEXT, 'rank' INTEGER NOT NULL, 'disabled_message' TEXT, 'disabled_reason' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Copies rename columns along the way: feed_type becomes Feed.id with type 0,
                // icon_color_vibrant becomes icon_color, usage_rank becomes usage, app_type
                // becomes categories, modified_icon becomes icon, corrected_label becomes
                // normalized_label and store_cat starts at 0. Launch records become Oc rows with
                // item_type 0 and flags 1, and only Feed, App and Oc get copied rows here, so
                // Widget and Shortcut start empty.
                Strings.executeAll(db4, "CREATE TABLE IF NOT EXISTS Oc ( 'date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('date'))", "INSERT INTO Feed (id, type, item_index, item_id, item_type) SELECT feed_type, 0, feed_index, id, type FROM FeedEntity", "INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage ,rank, store_cat, categories,icon,label,normalized_label) SELECT id, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity", "INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM ItemInfoLaunchEntity");
                // Feed rows with id 24 are moved to id 7 before the source tables go away.
                Strings.executeAll(db4, "UPDATE Feed SET id = 7 WHERE id = 24", "DROP TABLE AppEntity", "DROP TABLE FeedEntity", "DROP TABLE WidgetEntity");
                // The unique index on package_name, class_name and user is built after the copy,
                // so if the copied App rows repeat a triple, creating it throws and the step
                // stops.
                Strings.executeAll(db4, "DROP TABLE NSCEntity", "DROP TABLE ShortcutEntity", "DROP TABLE ItemInfoLaunchEntity", "CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)");
                return Unit.INSTANCE;
            // Adds the Post, VoteOption and Purchase tables, then rebuilds Shortcut with a changed
            // column set.
            case 9:
                SqliteDatabase db5 = (SqliteDatabase) obj;
                // VoteOption rows are deleted or updated with their Post through ON DELETE and ON
                // UPDATE CASCADE when SQLite foreign keys are enabled, and the index on post
                // serves those lookups.
                Strings.executeAll(db5, "CREATE TABLE IF NOT EXISTS Post ('id' INTEGER NOT NULL, 'title' TEXT NOT NULL, 'type' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'img_url' TEXT, 'content' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('id'))", "CREATE TABLE IF NOT EXISTS VoteOption ('id' INTEGER NOT NULL, 'post' INTEGER NOT NULL, 'data' TEXT NOT NULL, PRIMARY KEY('id'), FOREIGN KEY('post') REFERENCES 'Post'('id') ON UPDATE CASCADE ON DELETE CASCADE)", "CREATE INDEX index_VoteOption_post ON VoteOption ('post')", "CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL,'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL, 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))");
                // Rebuilds Shortcut by copy, drop and rename, the usual SQLite way to change
                // columns and constraints. The new original_label and original_icon start NULL and
                // original_icon_color starts 0. disabled_message, disabled_reason, custom_icon and
                // custom_icon_color are not carried over, and id becomes AUTOINCREMENT.
                Strings.executeAll(db5, "CREATE TABLE IF NOT EXISTS ShortcutNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL)", "INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank) SELECT id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, NULL,           normalized_label, flags, icon, icon_color, NULL,          0,                   time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank FROM Shortcut", "DROP TABLE Shortcut", "ALTER TABLE ShortcutNew RENAME TO Shortcut");
                return Unit.INSTANCE;
            // Moves the type part of Feed ids from bit 16 up to bit 24 and keeps the low 16 bits:
            // id 0x00030005 (type 3, subId 5) becomes 0x03000005. Only rows with type 1 or 3 are
            // rewritten.
            case 10:
                ((SqliteDatabase) obj).execSql("\n                UPDATE Feed\n                SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                WHERE type = 1 OR type = 3\n             ");
                return Unit.INSTANCE;
            // Shifts alignment values down by one, turning 1 into 0 and 2 into 1.
            case 11:
                SqliteDatabase db6 = (SqliteDatabase) obj;
                db6.execSql("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
                // This must run after the 1-to-0 update: in the other order, rows that started at
                // 2 would become 1 and then 0.
                db6.execSql("UPDATE Widget SET alignment = 1 WHERE alignment = 2");
                return Unit.INSTANCE;
            // CustomIcon is keyed by item, launcher icon pack and suggestion index, with indexes
            // on the item pair and the launcher pack. ContextualProfile gets a unique uuid index.
            case 12:
                SqliteDatabase db7 = (SqliteDatabase) obj;
                Strings.executeAll(db7, "\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n                            'item_id' INTEGER NOT NULL,\n                            'item_type' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'icon_icon_pack_package_name' TEXT NOT NULL,\n                            'icon_resource_name' TEXT,\n                            'icon' BLOB,\n                            'icon_color' INTEGER NOT NULL,\n                            'launcher_icon_pack_package_name' TEXT NOT NULL,\n                            'suggestion_index' INTEGER NOT NULL,\n                            'version' INTEGER NOT NULL,\n                            PRIMARY KEY ('item_id', 'item_type', 'launcher_icon_pack_package_name', 'suggestion_index')\n                        )\n                        ", "CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon ('item_id', 'item_type')", "CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon ('launcher_icon_pack_package_name')", "\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n                            'feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                            'uuid' TEXT NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'creation_time' INTEGER NOT NULL,\n                            'last_trigger_time' INTEGER NOT NULL\n                        )\n                        ");
                db7.execSql("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)");
                return Unit.INSTANCE;
            // Adds the Notification and Activity tables and new columns on Shortcut, Oc and Feed.
            case 13:
                SqliteDatabase db8 = (SqliteDatabase) obj;
                db8.execSql("\n                        CREATE TABLE IF NOT EXISTS Notification (\n                            'key' TEXT NOT NULL,\n                            'package' TEXT NOT NULL,\n                            'user' INTEGER NOT NULL,\n                            'post_time' INTEGER NOT NULL,\n                            'reference_time' INTEGER NOT NULL,\n                            'removed_time' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'channel_id' TEXT,\n                            'parent_channel_id' TEXT,\n                            'channel_name' TEXT,\n                            'importance' INTEGER NOT NULL,\n                            'sentiment' INTEGER,\n                            'removed_reason' INTEGER NOT NULL,\n                            'category' TEXT,\n                            'shortcut_id' TEXT,\n                            'flags' INTEGER NOT NULL,\n                            PRIMARY KEY ('key', 'post_time')\n                        )\n                        ");
                // SQLite treats a nonzero result as true, so every row with bit 2 set also gets
                // bit 512: flags 3 becomes 515.
                db8.execSql("UPDATE Shortcut SET flags = flags | 512 WHERE  flags & 2");
                db8.execSql("ALTER TABLE Shortcut ADD COLUMN icon_not_badged BLOB");
                // The DEFAULT must be a literal in the SQL text, so the device's current UTC
                // offset in milliseconds is appended, such as 7200000 for UTC+2. Every existing Oc
                // row gets that one offset, whatever zone it was recorded in.
                StringBuilder sb = new StringBuilder();
                sb.append("ALTER TABLE Oc ADD COLUMN time_zone_offset INTEGER NOT NULL DEFAULT ");
                sb.append(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
                db8.execSql(sb.toString());
                db8.execSql("ALTER TABLE Oc ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
                db8.execSql("\n                        CREATE TABLE IF NOT EXISTS Activity (\n                            'type' INTEGER NOT NULL,\n                            'start_time' INTEGER NOT NULL,\n                            'duration' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                             PRIMARY KEY ('start_time', 'type')\n                        )\n                        ");
                db8.execSql("ALTER TABLE Feed ADD COLUMN flags INTEGER NOT NULL DEFAULT 0");
                return Unit.INSTANCE;
            // Removes entries with type 0 and id 9 unless their item_type is 0.
            case 14:
                ((SqliteDatabase) obj).execSql("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");
                return Unit.INSTANCE;
            // Clears Oc flags on every row, adds a Feed upload_timestamp that starts at 0 and
            // creates Survey keyed by question type and reference.
            case 15:
                SqliteDatabase db9 = (SqliteDatabase) obj;
                db9.execSql("UPDATE Oc SET flags = 0");
                db9.execSql("ALTER TABLE Feed ADD COLUMN upload_timestamp INTEGER NOT NULL DEFAULT 0");
                db9.execSql("\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                return Unit.INSTANCE;
            // Not a database step: this branch formats a SQL fragment and is passed to
            // CollectionUtils.join in case 21.
            case 16:
                // One CASE branch mapping a category's string form to its int form
                NotificationCategory notificationCategory = (NotificationCategory) obj;
                // For a category whose string form is x and int form is 3 this yields WHEN 'x'
                // THEN 3. The string is placed inside quotes without escaping, so it must contain
                // no single quote.
                return "WHEN '" + notificationCategory.getAsString() + "' THEN " + notificationCategory.getAsInt();
            // Links apps and shortcuts to CustomIcon through custom_icon_id and rebuilds
            // CustomIcon with a single id key.
            case 17:
                SqliteDatabase db10 = (SqliteDatabase) obj;
                // The '~none~' marker in the launcher pack column is rewritten to an empty string,
                // and the next line does the same for the icon pack column.
                Strings.executeAll(db10, "ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL", "ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL", "\n                CREATE TABLE IF NOT EXISTS SimilarApp (\n                    'timestamp' INTEGER NOT NULL,\n                    'original_app_package_name' TEXT NOT NULL,\n                    'similar_app_package_name' TEXT NOT NULL,\n                    'similar_app_index' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index')\n                )\n            ", "UPDATE CustomIcon SET launcher_icon_pack_package_name = '' WHERE launcher_icon_pack_package_name = '~none~'");
                db10.execSql("UPDATE CustomIcon SET icon_icon_pack_package_name = '' WHERE icon_icon_pack_package_name = '~none~'");
                // In the new table id is an INTEGER primary key, so SQLite gives each inserted row
                // an id when none is supplied.
                db10.execSql(StringsKt.trimIndent("\n                CREATE TABLE IF NOT EXISTS CustomIconTemp (\n                    'id' INTEGER NOT NULL,\n                    'item_id' INTEGER NOT NULL,\n                    'item_type' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                    'source_ippn' TEXT NOT NULL,\n                    'icon_package_name' TEXT,\n                    'icon_resource_name' TEXT,\n                    'launcher_ippn' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    PRIMARY KEY ('id')\n                )\n            "));
                // Only one icon per item type, item and launcher pack is allowed, so INSERT OR
                // IGNORE below skips every duplicate after the first.
                db10.execSql("CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp ('item_type', 'item_id', 'launcher_ippn')");
                // Read once so every copied icon gets the same timestamp.
                long currentTimeMillis = System.currentTimeMillis();
                // When the flag is off no icons are copied and CustomIcon ends up empty.
                if (BuildFlags.enabled) {
                    try {
                        // Copies only icons whose item and icon blob match an App (type 0) or
                        // Shortcut (type 2) row that has bit 64 set, so this must run before bit
                        // 64 is cleared below.
                        db10.execSql("INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, source_ippn  , icon_package_name, icon_resource_name, launcher_ippn  , timestamp) SELECT item_id, item_type, 0,            icon_icon_pack_package_name, null,                     icon_resource_name, launcher_icon_pack_package_name, " + currentTimeMillis + "              FROM CustomIcon WHERE (item_type, item_id, icon) IN (  SELECT 0, id, icon FROM App WHERE flags & 64 != 0  UNION  SELECT 2, id, icon FROM Shortcut WHERE flags & 64 != 0)");
                    } catch (SQLException e) {
                        // The error is logged and not rethrown, so the migration goes on with
                        // whatever was inserted.
                        ContinuationHelper.logException(e);
                    }
                }
                // Old CustomIcon is dropped before the rename frees its name. Each App and
                // Shortcut then takes the id of its matching icon, and the subquery gives NULL
                // where there is none.
                Strings.executeAll(db10, "DROP TABLE CustomIcon", "ALTER TABLE CustomIconTemp RENAME TO CustomIcon", "UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)", "UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)");
                // Bit 64 has served its purpose as the copy filter and is cleared on every row:
                // flags 65 becomes 1.
                db10.execSql("UPDATE App SET flags = flags & ~64");
                db10.execSql("UPDATE Shortcut SET flags = flags & ~64");
                return Unit.INSTANCE;
            case 18:
                ((SqliteDatabase) obj).execSql("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");
                return Unit.INSTANCE;
            // Indexes the new foreign-key columns, deletes shortcuts with bit 32 set and drops the
            // Post and VoteOption tables from case 9.
            case 19:
                SqliteDatabase db11 = (SqliteDatabase) obj;
                // DROP TABLE without IF EXISTS throws if Post is already missing.
                Strings.executeAll(db11, "CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)", "CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)", "DELETE FROM Shortcut WHERE flags & 32 != 0", "DROP TABLE Post");
                db11.execSql("DROP TABLE VoteOption");
                return Unit.INSTANCE;
            // Prunes survey and activity data, clears two purchase bits and adds a section label
            // column.
            case 20:
                SqliteDatabase db12 = (SqliteDatabase) obj;
                // 86400000 ms is 24 hours, so only activities lasting from 1 ms to one day are
                // kept. The mask 256|32 is 288, so flags 300 becomes 12.
                Strings.executeAll(db12, "DELETE FROM Survey WHERE question_type = 0", "DELETE FROM Activity\nWHERE type IN (\n    0,\n    2,\n    3,\n    4,\n    5,\n    6\n)", "DELETE FROM Activity WHERE duration < 1 OR duration > 86400000", "UPDATE Purchase SET flags = flags & ~(256 | 32)");
                // Existing rows get '#' as their section label because the NOT NULL column needs a
                // default.
                db12.execSql("ALTER TABLE App ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                db12.execSql("ALTER TABLE Shortcut ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                db12.execSql("ALTER TABLE Widget ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                return Unit.INSTANCE;
            // Splits Notification into a NotificationChannel lookup table and a slimmer
            // Notification that refers to channels by internal_id.
            case 21:
                SqliteDatabase db13 = (SqliteDatabase) obj;
                db13.execSql("CREATE TABLE IF NOT EXISTS NotificationChannel (\n    'internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    'user' INTEGER NOT NULL,\n    'package_name' TEXT NOT NULL,\n    'channel_id' TEXT NOT NULL,\n    'parent_channel_id' TEXT,\n    'channel_name' TEXT\n)");
                db13.execSql("CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')");
                db13.execSql(StringsKt.trimIndent("\n            CREATE TABLE IF NOT EXISTS NotificationTemp(\n                'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                'key_hash' INTEGER NOT NULL,\n                'channel_internal_id' INTEGER NOT NULL,\n                'post_time' INTEGER NOT NULL,\n                'reference_time' INTEGER NOT NULL,\n                'removed_time' INTEGER NOT NULL,\n                'time_zone_offset' INTEGER NOT NULL,\n                'importance' INTEGER NOT NULL,\n                'user_sentiment' INTEGER NOT NULL,\n                'removal_reason' INTEGER NOT NULL,\n                'category' INTEGER NOT NULL,\n                'flags' INTEGER NOT NULL\n            )\n            "));
                db13.execSql("CREATE INDEX IF NOT EXISTS notification_post_time_index ON NotificationTemp ('post_time')");
                // With a bare Max(post_time), SQLite takes the other columns from the latest row
                // of each group, so each channel keeps its most recent name and parent. A NULL
                // channel_id is stored as an empty string.
                db13.execSql("INSERT INTO NotificationChannel (\n    user, package_name, channel_id, parent_channel_id, channel_name\n)\nSELECT\n    user,\n    package,\n    COALESCE(channel_id, ''),\n    parent_channel_id,\n    channel_name\nFROM (\n    SELECT *, Max(post_time)\n    FROM Notification\n    GROUP BY user, package, channel_id\n);");
                // The join matches channels with the same COALESCE used above, so notifications
                // with no channel find the '' row. key_hash is set to 0 for all, a NULL sentiment
                // becomes -2, and the CASE is built from one case 16 fragment per category, joined
                // by newlines. Unknown categories fall to NONE's int. The old table is dropped
                // before the rename. Type 1 activities outside 1 ms to 10800000 ms (3 hours) are
                // then deleted.
                Strings.executeAll(db13, StringsKt.trimIndent("\n            INSERT INTO NotificationTemp (\n                key_hash,\n                channel_internal_id,\n                post_time,\n                reference_time,\n                removed_time,\n                time_zone_offset,\n                importance,\n                user_sentiment,\n                removal_reason,\n                category,\n                flags\n            )\n            SELECT 0,\n            nc.internal_id,\n            n.post_time,\n            n.reference_time,\n            n.removed_time,\n            n.time_zone_offset,\n            n.importance,\n            COALESCE(n.sentiment, -2),\n            n.removed_reason,\n            CASE n.category\n                " + CollectionUtils.join(NotificationCategory.getEntries(), "\n", null, null, new SqlMigration(16), 30) + "\n                ELSE " + NotificationCategory.NONE.getAsInt() + "\n            END,\n            n.flags\n            FROM Notification n, NotificationChannel nc\n            WHERE n.user = nc.user\n                AND n.package = nc.package_name\n                AND COALESCE(n.channel_id, '') = nc.channel_id;\n            "), "DROP TABLE Notification", "ALTER TABLE NotificationTemp RENAME TO Notification", "DELETE FROM Activity\nWHERE type = 1 AND\n    (duration < 1 OR duration > 10800000)");
                return Unit.INSTANCE;
            // Adds app-use tracking tables and replaces Survey with SurveyResponse, discarding
            // Survey's rows.
            case 22:
                SqliteDatabase db14 = (SqliteDatabase) obj;
                // AppUseSession rows reference AppUseId and are deleted with it through ON DELETE
                // CASCADE when foreign keys are enabled. Sessions are keyed by start_time alone.
                Strings.executeAll(db14, "CREATE TABLE IF NOT EXISTS AppUseSession (\n    'app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,\n    'start_time' INTEGER PRIMARY KEY NOT NULL,\n    'duration' INTEGER NOT NULL,\n    'time_zone_offset' INTEGER NOT NULL,\n    'flags' INTEGER NOT NULL\n)", "CREATE TABLE IF NOT EXISTS AppUseId (\n    'internal_id' INTEGER PRIMARY KEY NOT NULL,\n    'package_name' TEXT NOT NULL\n)", "CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')", "DROP TABLE IF EXISTS Survey");
                db14.execSql("\n                CREATE TABLE IF NOT EXISTS SurveyResponse (\n                    'question_type' TEXT NOT NULL,\n                    'question_text' TEXT NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'response_data' TEXT NOT NULL,\n                    'response_text' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'upload_timestamp' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('timestamp')\n                )\n            ");
                return Unit.INSTANCE;
            // Reverses case 22: its three tables are dropped and Survey is recreated empty with
            // the same layout as in case 15.
            case 23:
                Strings.executeAll((SqliteDatabase) obj, "DROP TABLE IF EXISTS AppUseId", "DROP TABLE IF EXISTS AppUseSession", "DROP TABLE IF EXISTS SurveyResponse", "\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                return Unit.INSTANCE;
            // Unlike case 1, this keeps any existing RemoteFontMetadata rows.
            case 24:
                ((SqliteDatabase) obj).execSql("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");
                return Unit.INSTANCE;
            // Cases 25 and 26 show the same deep-link title with a fixed message.
            case 25:
                MessageDialog messageDialog = (MessageDialog) obj;
                messageDialog.setTitle(messageDialog.context.getText(R.string.deep_links_check_title));
                DialogHelper.showMessage(messageDialog, "Cannot check that on below Android 12", 6);
                return Unit.INSTANCE;
            case 26:
                MessageDialog messageDialog2 = (MessageDialog) obj;
                messageDialog2.setTitle(messageDialog2.context.getText(R.string.deep_links_check_title));
                DialogHelper.showMessage(messageDialog2, "UserState is null", 6);
                return Unit.INSTANCE;
            // Shows a success title with only an okay button.
            case 27:
                MessageDialog messageDialog3 = (MessageDialog) obj;
                messageDialog3.setTitle("Success");
                DialogHelper.showButtonDialog(messageDialog3, messageDialog3.context.getText(R.string.button_okay), null, false, false, null, 62);
                return Unit.INSTANCE;
            case 28:
                // Returns whatever the holder carries. It is not wrapped in Unit.
                return ((ResultHolder) obj).result;
            // Any version with no case of its own lands here and expects a LauncherShortcut.
            default:
                LauncherShortcut launcherShortcut = (LauncherShortcut) obj;
                // A shortcut named Mail with id 42 gives "Mail (42)".
                return launcherShortcut.name + " (" + launcherShortcut.id + ")";
        }
    }
}
