/*
 * Declares the Room database as an abstract class whose accessors each return one DAO or the
 * Repository. The concrete subclass that Room builds implements every accessor, so callers reach
 * these objects only through a built database instance.
 */
package dralalio.launcher.savesystem;

import androidx.room.RoomDatabase;
import core.ArchiveDao;
import core.CacheDao;
import core.LogDao;
import core.MapDao;
import core.ModDao;
import core.NoteDao;
import core.PlayerDao;
import core.ProfileDao;
import app.core.Repository;
import core.SaveDao;
import core.ScreenshotDao;
import core.ServerDao;
import core.SessionDao;
import core.SlotDao;
import core.StatDao;
import core.TagDao;
import core.ThemeDao;
import core.WorldDao;

public abstract class Database extends RoomDatabase {
    public abstract ProfileDao profileDao();
    public abstract WorldDao worldDao();
    public abstract SaveDao saveDao();
    public abstract PlayerDao playerDao();
    public abstract ServerDao serverDao();
    public abstract SlotDao slotDao();
    public abstract ArchiveDao archiveDao();
    public abstract ScreenshotDao screenshotDao();
    public abstract MapDao mapDao();
    public abstract SessionDao sessionDao();
    public abstract ModDao modDao();
    public abstract TagDao tagDao();
    public abstract ThemeDao themeDao();
    public abstract StatDao statDao();
    public abstract CacheDao cacheDao();
    /**
     * Repository is listed among the DAO accessors and is obtained the same way, from the database
     * instance.
     */
    public abstract Repository repository();
    public abstract NoteDao noteDao();
    public abstract LogDao logDao();
}
