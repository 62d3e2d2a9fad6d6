package core;

import androidx.room.RoomDatabase;

/** The app's Room databases: Room opens each through its generated {@code _Impl} subclass. */
public abstract class BaseDatabase extends RoomDatabase {
}
