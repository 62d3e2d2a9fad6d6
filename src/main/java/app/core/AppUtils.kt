/*
 * Gathers static helpers shared across the app: lazy singletons (the context-backed instance and
 * the root shell), parsing of product ids, system properties and file paths, drawable tinting and
 * rasterizing, channel construction, coroutine failure routing, and reading SQLite index and
 * foreign-key metadata from prepared statements. The shell path runs getShell, then
 * getCachedShell, then shellBuilder.build under the class lock. shellHolder is the cache slot, and
 * shellInitializing marks a build in progress. isSubscription and parseSubscriptionPeriod both
 * build on parseProLicense, and awaitWithReceiver builds on awaitResult. The instance members are
 * drag callbacks that subclasses implement, and they share no state with the companion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.room.util.TableInfo
import com.topjohnwu.superuser.NoShellException
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

abstract class AppUtils {
  companion object {
    /**
     * The field is volatile so that getInstance's unlocked first read sees a fully built object;
     * it is written only inside the lock on SharedInstance::class.
     */
    @Volatile
    @JvmField var instance: SharedInstance? = null
    @JvmField var prefs: SharedPreferences? = null
    @JvmField var editor: SharedPreferences.Editor? = null
    @JvmField var shellBuilder: RootShellBuilder? = null
    @JvmField val noneState: StateMarker = StateMarker("NONE", 2)
    @JvmField val pendingState: StateMarker = StateMarker("PENDING", 2)
    @Volatile
    @JvmField var cache: SharedCache? = null
    /**
     * Guarded by the AppUtils class lock in getShell. It is set before a build starts and cleared
     * only after build returns, so a build that throws leaves it true.
     */
    @JvmField var shellInitializing = false
    /**
     * Index i maps to the lowercase hex character for i, so hexDigits[10] is 'a' and hexDigits[15]
     * is 'f'.
     */
    @JvmField val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    /**
     * A single-slot array that both stores the cached shell and serves as the lock for
     * getCachedShell.
     */
    @JvmField val shellHolder = arrayOfNulls<RootShell>(1)
    @JvmField var channelPool: ChannelPool = DefaultChannelPool(28)

    @JvmStatic
    fun shiftCodeUp(i: Int): Int {
      // Maps 0..4 to the next value and everything else, including 5 and negatives, to 0; for
      // example 3 gives 4 and 5 gives 0.
      return when (i) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        else -> 0
      }
    }

    @JvmStatic
    fun getKoinApp(): DependencyContainer {
      // error() throws IllegalStateException when ContainerHolder.current is null.
      return ContainerHolder.current ?: error("KoinApplication has not been started")
    }

    @JvmStatic
    fun parseProLicense(productId: String): LicenseType? {
      // Expects at least four dot-separated parts with "pro" third. For "x.sub.pro.monthly",
      // parts[1] is "sub", so the result is PRO_SUBSCRIPTION, while "x.iap.pro.lifetime" gives
      // PRO_LIFETIME. Parts after the fourth are ignored.
      val parts = productId.split(".")
      if (parts.size < 4) return null

      if (parts[2] == "pro") {
        val kind = parts[1]

        return when (kind) {
          "iap" -> {
            LicenseType.PRO_LIFETIME
          }
          "sub" -> {
            LicenseType.PRO_SUBSCRIPTION
          }
          else -> null
        }
      }

      return null
    }

    @JvmStatic
    fun isSubscription(productId: String): Boolean {
      // Lifetime ids and unparsable ids both yield false.
      return parseProLicense(productId) == LicenseType.PRO_SUBSCRIPTION
    }

    @JvmStatic
    fun parseSubscriptionPeriod(productId: String): BillingPeriod? {
      // A non-null license guarantees at least four parts, so parts[3] below stays in bounds.
      // "x.sub.pro.yearly" gives YEARLY, and an unknown fourth part gives null.
      if (parseProLicense(productId) != null) {
        val parts = productId.split(".")

        val period = parts[3]

        return when (period) {
          "monthly" -> BillingPeriod.MONTHLY
          "yearly" -> BillingPeriod.YEARLY
          "lifetime" -> BillingPeriod.LIFETIME
          else -> null
        }
      }

      return null
    }

    @JvmStatic
    fun wrapNullable(obj: Any?): MutableStateFlow<Any?> {
      // Null is replaced by LoopingDecider.nullMarker, so readers of this flow must compare
      // against that marker rather than against null.
      return MutableStateFlow<Any?>(obj ?: LoopingDecider.nullMarker)
    }

    @JvmStatic
    fun visitNode(subscription: Subscription, options: ((Any?) -> Any?)?) {
      // Applies options to the factory's definition, then brings the module's key mappings and
      // eager list up to date with the result.
      val module = subscription.module
      val factory = subscription.factory
      val definition = factory.definition
      if (options != null) {
        // Captured before options runs, so a changed qualifier can be detected and the factory
        // reindexed under its new key.
        val previousQualifier = definition.qualifier
        options.invoke(definition)
        if (previousQualifier != definition.qualifier) {
          module.reindex(factory)
        }

        if (definition.secondaryTypes.isNotEmpty()) {
          for (type in definition.secondaryTypes) {
            val qualifier = definition.qualifier

            // Each secondary type is mapped as "typeName:qualifier:rootQualifier". With no
            // qualifier the middle segment is empty, so a type named a.B yields "a.B::" followed
            // by the root qualifier. An existing entry under that key is overwritten by this
            // factory.
            val builder = StringBuilder().append(TypeNames.fullName(type)).append(':')
            val qualifierValue: String = qualifier?.value ?: ""
            val key = builder.append(qualifierValue).append(':').append(ScopeDefaults.rootQualifier).toString()
            module.mappings.put(key, factory)
          }
        }

        // Eager factories are collected only when options were given; with null options the method
        // changes nothing.
        if (definition.createdAtStart) {
          module.eagerFactories.add(factory)
        }
      }
    }

    // Returns the cached main shell, or builds a new one; a build that died during initialization is not retried.
    @JvmStatic
    fun getShell(): RootShell {
      // The class lock serializes builds. This method does not put the built shell into
      // shellHolder, so getCachedShell finds it only if build stores it there.
      synchronized(AppUtils::class.java) {
        val cached: RootShell? = getCachedShell()
        if (cached != null) {
          return cached
        }

        if (shellInitializing) {
          throw NoShellException("The main shell died during initialization")
        }

        shellInitializing = true
        // The builder is created once with a timeout of 20 and reused by every later build.
        if (shellBuilder == null) {
          val builder = RootShellBuilder()
          builder.timeout = 20L
          shellBuilder = builder
        }

        val shell = shellBuilder!!.build()
        shellInitializing = false
        return shell
      }
    }

    @JvmStatic
    fun parsePath(file: File): PathParts {
      // Splits a path into its root and its segments. With '/' as separator, "/usr/lib" gives root
      // "/" and segments usr and lib; "//srv/share/dir" gives root "//srv/share/" and segment dir;
      // "a/b" has an empty root.
      val path = file.path
      val separatorChar: Char = File.separatorChar
      val firstSeparator: Int = path.indexOf(separatorChar, 0)
      val rootLength: Int
      if (firstSeparator == 0) {
        if (path.length > 1 && path[1] == separatorChar) {
          val p1: Int = path.indexOf(separatorChar, 2)
          if (p1 >= 0) {
            val p2: Int = path.indexOf(separatorChar, p1 + 1)
            rootLength = if (p2 >= 0) p2 + 1 else path.length
          } else {
            rootLength = 1
          }
        } else {
          rootLength = 1
        }
      } else if (firstSeparator > 0 && path[firstSeparator - 1] == ':') {
        rootLength = firstSeparator + 1
      } else if (firstSeparator == -1 && path.contains(':')) {
        rootLength = path.length
      } else {
        rootLength = 0
      }

      val root = path.substring(0, rootLength)
      val rest = path.substring(rootLength)
      val segments: List<File>
      if (rest.length == 0) {
        segments = emptyList()
      } else {
        // Repeated or trailing separators produce empty-named File segments, because split keeps
        // empty strings.
        segments = rest.split(separatorChar).map { File(it) }
      }

      return PathParts(File(root), segments)
    }

    @JvmStatic
    fun unwrapResult(obj: Any?): Any? {
      // A failed result throws here, so only a success value is returned, unboxed: boxing it
      // made every caller's cast to the value type fail.
      throwOnFailure(obj)
      return obj
    }

    @JvmStatic
    fun isBodyMethod(method: String): Boolean {
      // Matches exactly these five uppercase names; anything else, including lowercase "post",
      // gives false.
      return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"
    }

    @JvmStatic
    fun allowsRequestBody(method: String): Boolean {
      // Any method other than exactly "GET" or "HEAD" passes, so "OPTIONS" and "get" both give
      // true.
      return method != "GET" && method != "HEAD"
    }

    @JvmStatic
    fun getInstance(context: Context): SharedInstance {
      // Only the application context is kept, so the singleton does not hold on to a shorter-lived
      // context passed by a caller.
      val applicationContext = context.applicationContext
      val current = instance

      if (current == null) {
        // Double-checked: the volatile read above skips the lock once the instance is set, and the
        // second read inside the lock stops two threads from both creating one. The first caller's
        // context wins.
        return synchronized(SharedInstance::class.java) {
          var existing = instance
          if (existing == null) {
            existing = SharedInstance(ContextProvider(applicationContext, 4))
            instance = existing
          }
          existing
        }
      }

      return current
    }

    @JvmStatic
    fun getIntProperty(name: String, defaultValue: Int, flags: Int): Int {
      // The minimum is 1. Flag bit 8 raises the maximum to Int.MAX_VALUE; otherwise it is 2097150.
      // A property of "0" therefore throws, while an absent property returns defaultValue without
      // any range check.
      return getLongProperty(name, defaultValue.toLong(), 1L, if ((flags and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L).toInt()
    }

    @JvmStatic
    fun getLongProperty(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
      var value: String? = null
      try {
        // A SecurityException leaves value null, so a denied read falls back to the default just
        // like an absent property.
        value = System.getProperty(name)
      } catch (e: SecurityException) {
      }

      if (value == null) {
        return defaultValue
      }

      val parsed = value.toLongOrNull()
      if (parsed == null) {
        throw IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'")
      }

      val longValue: Long = parsed
      // Bounds are inclusive: with min 1 and max 10, "10" passes and "11" throws.
      if (minValue > longValue || longValue > maxValue) {
        throw IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + longValue + "'")
      }

      return longValue
    }

    @JvmStatic
    fun getCachedShell(): RootShell? {
      val holder = shellHolder
      synchronized(holder) {
        var shell: RootShell? = holder[0]
        // A negative status marks a dead shell. Clearing the slot lets the next getShell build a
        // replacement instead of returning the dead one.
        if (shell != null && shell.status < 0) {
          shell = null
          holder[0] = null
        }

        return shell
      }
    }

    @JvmStatic
    fun checkNonNegative(name: String, value: Long) {
      // Zero is accepted.
      if (value < 0L) {
        throw IllegalArgumentException("$name ($value) must be >= 0")
      }
    }

    @JvmStatic
    fun mutateDrawable(drawable: Drawable): Drawable {
      // mutate() gives this drawable its own state, so tinting it does not change other drawables
      // loaded from the same resource.
      return DrawableCompat.wrap(drawable.mutate())
    }

    @JvmStatic
    fun tint(
      drawable: Drawable,
      color: Int
    ) {
      drawable.setTintList(null)
      drawable.setTint(color)
    }

    @JvmStatic
    fun tintDrawable(
      drawable: Drawable,
      color: Int
    ): Drawable {
      val tintable = mutateDrawable(drawable)
      tint(tintable, color)
      return tintable
    }

    @JvmStatic
    fun toBitmap(drawable: Drawable, width: Int, toWidth: Boolean): Bitmap {
      // Only bitmap-backed drawables reuse their bitmap; any other drawable is rendered onto a new
      // ARGB_8888 bitmap.
      val bitmap: Bitmap? = when (drawable) {
        is BitmapHolderDrawable -> drawable.bitmap
        is BitmapDrawable -> drawable.bitmap
        else -> null
      }

      val newBitmap: Bitmap
      if (bitmap != null) {
        // The returned bitmap may be the drawable's own instance rather than a copy. Scaling keeps
        // the aspect ratio with integer division: intrinsic 100x50 scaled to width 40 gives a
        // height of 50*40/100 = 20.
        if (toWidth && bitmap.width != width) {
          newBitmap = Bitmap.createScaledBitmap(bitmap, width, drawable.intrinsicHeight * width / drawable.intrinsicWidth, true)
        } else {
          newBitmap = bitmap
        }
      } else {
        val iw = drawable.intrinsicWidth
        val ih = drawable.intrinsicHeight
        // The width argument is used here even when toWidth is false. A square drawable gets a
        // square bitmap; otherwise the height follows the intrinsic ratio, so 30x60 at width 10
        // gives 20.
        newBitmap = Bitmap.createBitmap(
          width,
          if (iw == ih) width else (ih * width) / iw,
          Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(newBitmap)
        // A copy: getBounds() returns the drawable's own Rect, which setBounds below changes.
        val originalBounds: Rect = drawable.copyBounds()
        // The drawable draws into its bounds, so they are set to the full canvas for the draw and
        // restored afterwards.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        drawable.bounds = originalBounds
      }

      return newBitmap
    }

    // Bit 1 of flags selects the drawable's intrinsic width.
    @JvmStatic
    fun toBitmap(
      drawable: Drawable,
      width: Int,
      flags: Int
    ): Bitmap {
      // toWidth is always false here, so a bitmap-backed drawable's bitmap comes back unscaled,
      // and the width only affects drawables that are rendered.
      return toBitmap(drawable, if ((flags and 1) != 0) drawable.intrinsicWidth else width, false)
    }

    // Capacity -2 uses the default buffer size, -1 a conflated channel; bit 2 of flags resets the overflow mode to 1.
    @JvmStatic
    fun createChannel(
      capacity: Int,
      onBufferOverflow: Int,
      flags: Int
    ): MessageChannel {
      // For example, capacity 5 with overflow 3 gives ConflatedMessageChannel(5, 3), while the
      // same call with flag bit 2 set gives MessageChannel(5).
      var overflow = onBufferOverflow
      if ((flags and 2) != 0) {
        overflow = 1
      }

      return when (capacity) {
        -2 -> {
          if (overflow == 1) {
            MessageChannel(ChannelDefaults.defaultCapacity)
          } else {
            ConflatedMessageChannel(1, overflow)
          }
        }
        -1 -> {
          if (overflow != 1) {
            throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
          }
          ConflatedMessageChannel(1, 2)
        }
        0 -> {
          // With a non-default overflow, a zero capacity becomes 1.
          if (overflow == 1) {
            MessageChannel(0)
          } else {
            ConflatedMessageChannel(1, overflow)
          }
        }
        // Unlimited capacity ignores the overflow mode entirely.
        Int.MAX_VALUE -> MessageChannel(Int.MAX_VALUE)
        else -> {
          if (overflow == 1) {
            MessageChannel(capacity)
          } else {
            ConflatedMessageChannel(capacity, overflow)
          }
        }
      }
    }

    @JvmStatic
    fun handleCoroutineException(context: ElementContext, exception: Throwable) {
      var failure = exception
      // A DispatchException is unwrapped to its cause, so the handler sees the underlying failure.
      if (failure is DispatchException) {
        failure = failure.cause
      }

      try {
        // The handler is looked up under ExceptionHandlerKeys.handlerKey; when it runs without
        // throwing, nothing else is reported.
        val handler = context.get(ExceptionHandlerKeys.handlerKey) as ((Any?) -> Any?)?
        if (handler != null) {
          handler.invoke(failure)
          return
        }
      } catch (t: Throwable) {
        // If the handler throws a different throwable, that throwable is reported with the
        // original attached as suppressed. If it rethrows the original, the original is reported
        // unchanged.
        if (failure !== t) {
          val e = RuntimeException("Exception while trying to handle coroutine exception", t)
          e.addSuppressed(failure)
          failure = e
        }

        UncaughtExceptions.handleUncaughtException(context, failure)
        return
      }

      // When the context has no handler, the failure goes straight to uncaught-exception handling.
      UncaughtExceptions.handleUncaughtException(context, failure)
    }

    @JvmStatic
    fun throwOnFailure(obj: Any?) {
      // A success yields no failure, and the method returns normally.
      val e = ResultsKt.getFailure(obj) as Exception?
      if (e != null) {
        ContinuationHelper.rethrow(e)
      }
    }

    @JvmStatic
    suspend fun awaitWithReceiver(obj: Any?, handler: FailureHandler): Any? {
      // The value produced by awaitResult is boxed again with ResultBox.box.
      return ResultBox.box(awaitResult(obj, handler, null))
    }

    // Runs the failure task on the main dispatcher when the result holds an exception.
    @JvmStatic
    suspend fun awaitResult(obj: Any?, handler: FailureHandler, message: String?): Any? {
      val result = ResultBox(obj)
      // The failure is not rethrown. The task is handed to CoroutineLauncher.runOn, and the method
      // returns result.value in both cases.
      val e = ResultsKt.getFailure(obj) as Exception?
      if (e != null) {
        val dispatcher = Dispatchers.Main
        val task = FailureTask(handler, e, message, null, 9)
        CoroutineLauncher.runOn(dispatcher, task)
      }

      return result.value
    }

    @JvmStatic
    fun readIndexInfo(database: Database, name: String, unique: Boolean): TableInfo.Index? {
      // index_xinfo lists every column of the index, including entries with a negative cid, which
      // are skipped below.
      val statement = database.prepare("PRAGMA index_xinfo(`" + name + "`)")
      var closeCause: Throwable? = null

      try {
        val seqnoColumnIndex: Int = CursorHelper.getColumnIndex(statement, "seqno")
        val cidColumnIndex: Int = CursorHelper.getColumnIndex(statement, "cid")
        val nameColumnIndex: Int = CursorHelper.getColumnIndex(statement, "name")
        val descColumnIndex: Int = CursorHelper.getColumnIndex(statement, "desc")

        // If any expected column is missing, the method returns null instead of a partial index.
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
          return null
        }

        val columnsMap = LinkedHashMap<Int, String>()
        val ordersMap = LinkedHashMap<Int, String>()

        // Rows are keyed by seqno and then sorted, so columns and orders line up in index order.
        // Rows (seqno 1, "b", desc 1) and (seqno 0, "a", desc 0) give columns a, b and orders ASC,
        // DESC.
        while (statement.step()) {
          if (statement.getLong(cidColumnIndex).toInt() < 0) continue
          val seqno = statement.getLong(seqnoColumnIndex).toInt()
          val columnName: String = statement.getText(nameColumnIndex)
          val order = if (statement.getLong(descColumnIndex) > 0L) "DESC" else "ASC"
          columnsMap[seqno] = columnName
          ordersMap[seqno] = order
        }

        val columns = columnsMap.entries.sortedBy { it.key }.map { it.value }.toList()
        val orders = ordersMap.entries.sortedBy { it.key }.map { it.value }.toList()

        return TableInfo.Index(name, unique, columns, orders)
      } catch (e: Throwable) {
        // The statement is closed on every path, and a thrown failure is handed to closeFinally
        // along with it before being rethrown.
        closeCause = e
        throw e
      } finally {
        CloseHelper.closeFinally(statement, closeCause)
      }
    }

    @JvmStatic
    fun readForeignKeys(statement: Statement): List<ForeignKeyEntry> {
      // The caller owns the statement; this method steps through it but never closes it.
      val idColumnIndex = CursorHelper.getColumnIndex(statement, "id")
      val seqColumnIndex = CursorHelper.getColumnIndex(statement, "seq")
      val fromColumnIndex = CursorHelper.getColumnIndex(statement, "from")
      val toColumnIndex = CursorHelper.getColumnIndex(statement, "to")
      val result: MutableList<ForeignKeyEntry> = ListBuilders.create()

      while (statement.step()) {
        result.add(
          ForeignKeyEntry(
            statement.getLong(idColumnIndex).toInt(),
            statement.getLong(seqColumnIndex).toInt(),
            statement.getText(fromColumnIndex),
            statement.getText(toColumnIndex)
          )
        )
      }

      // The returned order comes from CollectionUtils.sorted, not from the order in which rows
      // were read.
      return CollectionUtils.sorted(ListBuilders.build(result))
    }
  }

  /**
   * The default does nothing; subclasses override it to react when a view is captured.
   */
  open fun onViewCaptured(capturedChild: View, activePointerId: Int) {
  }

  /**
   * Subclasses decide here whether the given child may be captured for this pointer.
   */
  abstract fun tryCaptureView(child: View, pointerId: Int): Boolean

  /**
   * Both drag ranges default to 0. The vertical one takes no child, so it cannot vary per view.
   */
  open fun getViewHorizontalDragRange(child: View): Int {
    return 0
  }

  abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

  abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

  open fun getViewVerticalDragRange(): Int {
    return 0
  }

  abstract fun clampViewPositionVertical(child: View, top: Int): Int

  abstract fun onViewDragStateChanged(state: Int)

  abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)
}
