/*
 * Gathers small types used on several event paths. A search keeps volatile results that a posted
 * action swaps in before redrawing its view. A main-thread dispatcher runs actions or fills and
 * shows dialogs. Other groups read list child geometry from a parent view, parse server JSON,
 * write crash events through an executor and wait for them with a timeout, keep permission result
 * targets and set audio attributes. Most groups stand alone.
 */
package app.core

import android.content.Context
import android.database.Cursor
import android.media.AudioAttributes
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.util.exception.ParseServerResponseException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

// The small types of EventHandler's merged parts, one group per part.

// ---- view events: the search list and the community themes notice ----

fun interface ViewEventListener {
    fun handleEvent(event: ViewEvent): Boolean
}

/** Something that happened on [view]. */
class ViewEvent(@JvmField val view: View?)

/** The items a search runs over, as they are now. */
class DataSource(private val load: () -> List<Any?>) {
    class Snapshot(@JvmField val items: List<Any?>)

    /**
     * Calls load afresh on every request, so each snapshot holds the items as they were at that
     * call; nothing is cached.
     */
    fun getSnapshot(): Snapshot = Snapshot(load())
}

/** A search: its source, query, match mode (0 anywhere, else prefix) and flags; [results] is what it shows. */
class PasswordForm(
    @JvmField val source: Any,
    @JvmField val query: String,
    @JvmField val mode: Int,
    @JvmField val flags: Int,
    @JvmField val dispatcher: Any,
) {
    /**
     * Volatile because ListUpdateAction may replace the list on one thread while another thread
     * reads it; readers see either the old list or the new one, never a mix.
     */
    @Volatile
    @JvmField
    var results: List<*> = emptyList<Any?>()
}

/** Puts a search's new results in place and redraws its view. */
class ListUpdateAction(
    @JvmField val items: List<*>,
    @JvmField val form: PasswordForm,
    @JvmField val view: View?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // The list is swapped before the redraw so the invalidated view draws the new results;
        // with a null view only the results change.
        form.results = items
        view?.invalidate()
    }
}

/** Runs actions on the main thread: a Runnable is run, a dialog action fills a list dialog that is then shown. */
class MainDispatcher(private val context: Context) : Dispatcher() {
    /**
     * Bound to the main looper, so every posted action runs on the main thread, whatever thread
     * called dispatch.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun dispatch(action: Any?) {
        handler.post {
            // The type test runs on the main thread; anything that is not a Runnable, null
            // included, goes to DialogHelper with a fresh dialog, so each such action builds its
            // own dialog.
            if (action is Runnable) {
                action.run()
            } else {
                val dialog = PopupDialog(context)
                DialogHelper.run(action, dialog)
                dialog.show()
            }
        }
    }
}

/** The community themes list's model: its share and import actions, and the dispatcher its dialogs go through. */
class AdapterModel(@JvmField val dispatcher: Dispatcher, share: Runnable, importTheme: Runnable) :
    CommunityThemesHandler(share, importTheme), BaseModel

// ---- child bounds of a vertical list ----

interface ChildBoundsCallback {
    fun getChildView(index: Int): View?
    fun getItemCount(): Int
    fun getMaxScrollOffset(): Int
    fun getBottomSpace(view: View): Int
    fun getTopSpace(view: View): Int
}

/** The children and paddings of a list's parent view; [height] is the parent's laid-out height. */
class ChildLayout(private val parent: ViewGroup) {
    /**
     * Read once at construction, so it is 0 before the parent's first layout, and later size
     * changes show only if height is set again.
     */
    @JvmField
    var height: Int = parent.height

    fun getChildAt(index: Int): View? = parent.getChildAt(index)
    fun getPaddingTop(): Int = parent.paddingTop
    fun getPaddingBottom(): Int = parent.paddingBottom

    companion object {
        /**
         * These are plain view edges in the parent's coordinates, with no margins or item
         * decorations added.
         */
        @JvmStatic
        fun getDecoratedTop(view: View): Int = view.top

        @JvmStatic
        fun getDecoratedBottom(view: View): Int = view.bottom
    }
}

class ChildLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height)

// ---- a media index of a single segment ----

interface SegmentIndex {
    fun mapLong(value: Long): Long
    fun getMinOffset(duration: Long, minVal: Long): Long
    fun getOffset(): Long
    fun getFixedOffset(minScrollUnit: Long): Long
    fun getMinTime(duration: Long, endTime: Long): Long
    fun getDefaultOffset(initOffset: Long, upperBound: Long): Long
    fun getFlingDelay(deadline: Long, now: Long): Long
    fun pickLatest(minUpdated: Long, newEntry: Long): Long
    fun isEnabled(): Boolean
    fun getHolder(payload: Long): SegmentRef
}

/** A range of a media file: [start] and [length] in bytes (-1: to the end). */
class SegmentRef(@JvmField val url: String, @JvmField val start: Long, @JvmField val length: Long)

// ---- a content provider's query ----

interface ProviderQuery {
    fun queryProvider(uri: Uri, projection: Array<String>?, args: Array<String>?): Cursor?
    fun close()
}

// ---- pages ----

interface PageChangeListener {
    fun onPageSelected(position: Int)
    fun onScrollStateChanged(state: Int)
    fun onScrolled(dx: Int, dy: Float)
}

// ---- flings ----

interface FlingTarget {
    fun fling(velocity: Float): Boolean
    fun refreshView()
    fun getTranslationY(): Float
}

// ---- server answers ----

interface ResponseParser {
    @Throws(ParseServerResponseException::class)
    fun deserialize(response: ServerResponse, format: ResponseFormat): Any?
}

/** A server's answer: its HTTP code and body. */
class ServerResponse(@JvmField val code: Int, @JvmField val body: String?)

/** The JSON form server answers are written in. */
class ResponseFormat(private val json: Json = Json { ignoreUnknownKeys = true }) {
    // The unchecked cast lets one method take any serializer, and the result comes back untyped;
    // malformed JSON makes decodeFromString throw a SerializationException. The default Json skips
    // fields the target class does not declare instead of failing on them.
    @Suppress("UNCHECKED_CAST")
    fun decode(text: String, serializer: KSerializer<*>): Any? = json.decodeFromString(serializer as KSerializer<Any?>, text)
}

object ResponseReader {
    /**
     * A null body throws ParseServerResponseException with code 1; an empty body is returned as it
     * is and left to the decoder.
     */
    @JvmStatic
    @Throws(ParseServerResponseException::class)
    fun readBody(response: ServerResponse): String = response.body ?: throw ParseServerResponseException(1, null)
}

// ---- fatal crashes ----

/** The crash reporting settings a fatal event is written under. */
class SettingsSource(@JvmField val sendReports: Boolean)

/** Records the fatal events of crashes; [worker] writes them one at a time. */
class CrashReportController(executor: ExecutorService) {
    class Worker(@JvmField val delegate: Any)

    /**
     * The Worker wraps a TaskWorker over the executor given to the controller, so crash tasks run
     * on that executor's threads.
     */
    @JvmField
    val worker = Worker(TaskWorker(executor))

    /**
     * Copy-on-write, so the executor thread can append while other threads iterate without
     * locking; each add copies the whole array.
     */
    @JvmField
    val fatalEvents = CopyOnWriteArrayList<String>()
}

class TaskWorker(private val executor: ExecutorService) {
    /**
     * Submits to the executor at once and keeps only the Future, which TaskAwait later waits on.
     */
    fun submit(task: Callable<*>): PendingTask = PendingTask(executor.submit(task))
}

class PendingTask(@JvmField val future: Future<*>)

/** Writes one crash as a fatal event: when, on which thread, what was thrown. */
class FatalEventWriter(
    private val controller: CrashReportController,
    private val timestampMillis: Long,
    private val error: Throwable,
    private val thread: Thread,
    private val settings: SettingsSource,
) : Callable<Any?> {
    override fun call(): Any? {
        // Nothing is recorded when reports are off; otherwise time 1234 on thread main with a
        // RuntimeException "x" gives "1234 main: java.lang.RuntimeException: x".
        if (settings.sendReports) controller.fatalEvents.add("$timestampMillis ${thread.name}: $error")
        return null
    }
}

/**
 * Future.get with a timeout throws TimeoutException if the task is still running after four
 * seconds, and ExecutionException wrapping whatever the task threw.
 */
object TaskAwait {
    /** Waits for the task, at most four seconds, as a crashing thread may. */
    @JvmStatic
    @Throws(Exception::class)
    fun await(task: PendingTask): Any? = task.future.get(4, TimeUnit.SECONDS)
}

// ---- an injected value ----

fun interface ValueSupplier {
    fun get(): Any?
}

/** Gives the app's context. */
class InstanceProvider(private val context: Context) {
    fun get(): Any? = context
}

// ---- schema steps ----

/** A step of the database schema from version [from] to [to]. */
class VersionStep(@JvmField val from: Int, @JvmField val to: Int) {
    override fun toString() = "VersionStep($from -> $to)"
}

// ---- font families by index ----

fun interface BiMapper {
    fun findIndexOf(key: Any?, value: Any?): Any?
}

/** Maps a key and an index (offset by [offset]) to another index, or null. */
fun interface IndexFunction {
    fun apply(key: Any?, index: Int): Any?
}

class OffsetMapping(@JvmField val function: IndexFunction, @JvmField val offset: Int)

class ListMapping(@JvmField val base: OffsetMapping, @JvmField val values: List<String>)

// ---- permission results ----

fun interface ResultCallback {
    fun handleResult(result: Any?)
}

/** A permission request waiting for its result, made for the target named [targetId]. */
class PendingRequest(@JvmField val targetId: String, @JvmField val requestCode: Int = 0)

/** The targets results go to, by id. */
class TargetStore {
    /**
     * Holds one target per id: adding under an existing id replaces the old target, and looking up
     * an unknown id gives null.
     */
    private val targets = HashMap<String, Any>()

    fun add(id: String, target: Any) {
        targets[id] = target
    }

    fun lookup(id: String): Any? = targets[id]
}

class ResultHost(@JvmField val store: TargetStore) {
    /**
     * ArrayDeque refuses null elements, so only real requests can be queued here.
     */
    @JvmField
    val pendingRequests = java.util.ArrayDeque<PendingRequest>()
}

// ---- submissions ----

/** Something to submit: [onSubmit] gets the ids of the groups it goes to. */
class SubmitRequest(@JvmField val onSubmit: (List<*>) -> Unit)

class SubmitTask(private val request: SubmitRequest, private val groupIds: List<*>) : Runnable {
    /**
     * Runs onSubmit on whatever thread runs the task and passes the group ids fixed when the task
     * was built.
     */
    override fun run() = request.onSubmit(groupIds)
}

class TaskRunner(private val executor: Executor) {
    /**
     * An executor that refuses the task makes execute throw RejectedExecutionException here.
     */
    fun post(task: SubmitTask) = executor.execute(task)
}

// ---- failures ----

fun interface FailureListener {
    fun onError(e: Exception)
}

/** Where a task's failure goes: kept for whoever waits on the task. */
class ErrorSink {
    /**
     * Only the latest failure is kept, because each deliver overwrites the last one; volatile lets
     * a waiting thread see it without locks.
     */
    @Volatile
    var error: Exception? = null
        private set

    fun deliver(e: Exception) {
        error = e
    }
}

// ---- swipe dismiss ----

fun interface DismissCallback {
    fun dismissView(view: View): Boolean
}

// ---- constructors' payloads ----

enum class TimeSource {
    SYSTEM;

    /**
     * Returns wall-clock milliseconds, so values can jump when the device clock is changed.
     */
    fun now(): Long = System.currentTimeMillis()
}

/** A value stamped with the time it was made. */
class TimedValue(@JvmField val source: TimeSource) {
    @JvmField
    val createdAt: Long = source.now()
}

/** A TextView's helper. */
class TextViewHelper(@JvmField val view: TextView)

/** A stored value a buffer carries. */
interface StoredValue

/** The audio attributes asked for (media usage, defaults otherwise). */
class AudioAttributesSpec

object AudioApi29 {
    @JvmStatic
    fun applyCapturePolicy(builder: AudioAttributes.Builder) {
        // This setter exists only from API 29 on, so callers check the SDK level before calling
        // it.
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
    }
}

object AudioApi32 {
    /**
     * Both setters exist only from API 32 on, so callers check the SDK level first.
     */
    @JvmStatic
    fun applySpatialization(builder: AudioAttributes.Builder) {
        builder.setIsContentSpatialized(false)
    }

    @JvmStatic
    fun applySpatializationBehavior(builder: AudioAttributes.Builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO)
    }
}

object ExecutorHelper {
    /** ExecutorService.close(): shuts down and waits until every task has ended. */
    @JvmStatic
    fun shutdownAndWait(executor: ExecutorService) {
        // shutdown refuses new tasks but lets queued ones finish; the loop then waits in day-long
        // steps until all tasks have ended, and an interrupt ends the wait by throwing
        // InterruptedException.
        executor.shutdown()
        while (!executor.awaitTermination(1, TimeUnit.DAYS)) {
            // keep waiting
        }
    }
}
