/*
 * Keeps the launcher's item order in the Room database. ItemRepository caches the app ids by rank,
 * ItemLookup reads the stored app or shortcut ids, and BatchUpdate writes list positions as ranks.
 * DefaultTaskRunner runs that work, in a single transaction when it writes.
 */
package app.core

import androidx.room.RoomDatabase
import core.ItemDao
import kotlin.coroutines.Continuation

/** The Room-made implementation of the app's database. */
typealias AppDatabaseImpl = dralalio.launcher.savesystem.Database_Impl

/** The launcher's items as the database orders them. */
class ItemRepository(@JvmField val database: Any, @JvmField val taskRunner: Any) {
    /** The app ids, in rank order, as last loaded. */
    @Volatile
    var appIds: List<Long> = emptyList()
        private set

    fun reload(force: Boolean, cont: Continuation<Any?>): Any? {
        // database must be the Room implementation, or the cast throws ClassCastException; the
        // whole list is replaced at once.
        appIds = (database as AppDatabaseImpl).itemDao().appIdsByRank()
        return Unit
    }
}

/** Reads the ids already stored: 0 the apps', 1 the shortcuts'. */
class ItemLookup(private val repository: ItemRepository, private val kind: Int) : () -> Set<Long> {
    override fun invoke(): Set<Long> {
        val dao = (repository.database as AppDatabaseImpl).itemDao()
        // Any kind other than 0 reads the shortcut ids.
        return if (kind == 0) dao.appIds() else dao.shortcutIds()
    }
}

/** Gives each stored item its place in [items] as its rank; items not stored are left out. */
class BatchUpdate(
    private val items: Collection<*>?,
    private val quiet: Boolean,
    private val repository: ItemRepository,
    private val itemDao: ItemDao,
    private val appIds: Lazy<Set<Long>>,
    private val shortcutIds: Lazy<Set<Long>>,
) : Runnable {
    override fun run() {
        // Ranks come from the position in items, counting every element, so for [app, folder,
        // shortcut] the app gets 0 and the shortcut gets 2. A null collection writes nothing, and
        // each Lazy set is read only when the first item of its kind needs it.
        items?.forEachIndexed { rank, item ->
            when (item) {
                is AppItem -> if (item.id in appIds.value) itemDao.setAppRank(item.id, rank)
                is ShortcutItem -> if (item.id in shortcutIds.value) itemDao.setShortcutRank(item.id, rank)
            }
        }
    }
}

/** Runs database work: kind 2 is a write, done in one transaction. */
class DefaultTaskRunner(private val database: RoomDatabase) {
    fun run(kind: Int, work: Runnable, cont: Continuation<Any?>): Any? {
        // Kind 2 puts all of work's writes in one Room transaction, so a failure rolls back every
        // rank; any other kind runs work directly on the caller's thread.
        if (kind == 2) database.runInTransaction(work) else work.run()
        return Unit
    }
}
