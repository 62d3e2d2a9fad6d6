/*
 * Runs one of nine suspending launcher actions in a single suspend-lambda class, picked by
 * caseIndex: changing the item selection, loading and shaping icons, enabling calendar events,
 * batch-updating items, switching crash and analytics collection, and toggling the icon assistant.
 * A call goes through invoke, which uses create to build a fresh instance from the same target,
 * argument and flag and then starts it with invokeSuspend(Unit). Each body is a state machine
 * keyed on label. Before a suspending call it sets label and passes itself as the continuation, so
 * the resume re-enters the same body at the matching step. Every step first passes the incoming
 * result through ResultChecks.throwOnFailure.
 */
package app.core

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda shared by several launcher actions. [caseIndex] selects the body that runs,
 * [label] holds the point to resume from.
 */
class SettingsCoroutine : SuspendLambdaBase, (Any?, Any?) -> Any? {

    /**
     * Resume point of the running body. 0 means not started, and each body sets it just before a
     * suspending call. Any value that body never sets makes it throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction. Values 0 to 7 select the matching body in invokeSuspend, create and
     * invoke, and any other value runs body 8.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Second input of the body: the item for case 0, a Context for cases 1, 6, 7 and 8, the enable
     * callback for 2, the item collection for 3, the crash settings for 4 and the IconScope for 5.
     */
    @JvmField
    val argument: Any?

    @JvmField
    val flag: Boolean

    /**
     * Mutable because case 4 stores the CrashReporter here before suspending, so the label 1
     * resume can read it back. The other cases set it only at construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Used only for case 4. The settings go into argument, and target stays null until runCase4
     * fills it.
     */
    constructor(settings: CrashReportingSettings?, flag: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 4
        argument = settings
        this.flag = flag
    }

    /**
     * Puts the item in target and the context in argument. create uses this form for cases 1, 6, 7
     * and 8.
     */
    constructor(item: LauncherItem?, context: Context?, flag: Boolean, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        target = item
        argument = context
        this.flag = flag
    }

    /**
     * Used by create for cases 2 and 3. It sets the same fields as the next constructor and
     * differs only in parameter order.
     */
    constructor(target: Any?, flag: Boolean, argument: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.target = target
        this.flag = flag
        this.argument = argument
    }

    /**
     * Used by create for cases 0 and 5, with the controller or assistant in target.
     */
    constructor(flag: Boolean, target: Any?, argument: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.flag = flag
        this.target = target
        this.argument = argument
    }

    // Adds the item to or removes it from the selection; adding asks for confirmation first.
    private fun runCase0(result: Any?): Any? {
        // Unit, returned on every path that finishes the action.
        val done: Any = Unit
        val item = argument as LauncherItem?
        val controller = target as SelectionController
        val activeState = controller.activeState
        val binder = controller.binder
        val dialogs = controller.dialogs
        val selectedItems = controller.selectedItems
        val suspended: Any = COROUTINE_SUSPENDED
        val answer: Any?
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                return done
            }
            ResultChecks.throwOnFailure(result)
            answer = result
        } else {
            ResultChecks.throwOnFailure(result)
            // A false flag means removal. That path needs no confirmation and finishes without
            // suspending.
            if (!flag) {
                val selectable = item as SelectableItem?
                selectedItems.remove(selectable)
                controller.updateItem(selectable, binder)
                // The active state stays only while at least one item is selected. Removing the
                // last one sets currentState to null.
                controller.currentState = if (!selectedItems.isEmpty()) activeState else null
                controller.refresh()
                return done
            }
            val selectable = item as SelectableItem?
            label = 1
            // label is set to 1 first, so when the dialog answers, the resume goes straight to the
            // answer check below.
            answer = dialogs.confirm(selectable, this)
            if (answer === suspended) {
                return suspended
            }
        }
        // Any answer other than POSITIVE, null included, ends the action with the selection
        // unchanged.
        if ((answer as DialogResult?) != DialogResult.POSITIVE) {
            return done
        }
        val selectable = item as SelectableItem?
        label = 2
        // Caps the selection. With 4 items selected the new item is added and the count becomes 5.
        // The next add is refused and HostAction(17) is posted to the dialog host instead.
        if (5 <= selectedItems.size) {
            LauncherUtils.post(dialogs.host, HostAction(17))
        } else {
            selectedItems.add(selectable)
            controller.updateItem(selectable, binder)
            controller.currentState = if (!selectedItems.isEmpty()) activeState else null
            controller.refresh()
        }
        if (done !== suspended) {
            return done
        }
        return suspended
    }

    /**
     * Loads the app's drawable through AppItem.loadDrawable, passing flag through. It then shapes
     * the drawable with the environment's icon shaper, using the item's style, key and options. It
     * returns the shaped result, or null when nothing was loaded.
     */
    private fun runCase1(result: Any?): Any? {
        var shaped: Any? = null
        val item = target as AppItem
        val suspended: Any = COROUTINE_SUSPENDED
        val loaded: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
            loaded = result
        } else {
            ResultChecks.throwOnFailure(result)
            val context = argument as Context?
            label = 1
            loaded = AppItem.loadDrawable(item, context, flag, this)
            if (loaded === suspended) {
                return suspended
            }
        }
        val drawable = loaded as Drawable?
        if (drawable != null) {
            val shaper = (item.iconEnvironment as DefaultIconEnvironment).getIconShaper()
            shaped = (shaper as DefaultIconShaper).shape(drawable, item.iconStyle, item.iconKey, item.iconOptions)
        }
        return shaped
    }

    /**
     * Asks for READ_CALENDAR and suspends until the request resolves. If permission is refused,
     * the body only returns Unit and changes nothing.
     */
    private fun runCase2(result: Any?): Any? {
        val settings = target as CalendarSettings
        val suspended: Any = COROUTINE_SUSPENDED
        val granted: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
            granted = result
        } else {
            ResultChecks.throwOnFailure(result)
            val permissionRequester = settings.permissionRequester
            label = 1
            granted = (permissionRequester as DefaultPermissionRequester)
                .requestPermission(Manifest.permission.READ_CALENDAR, this)
            if (granted === suspended) {
                return suspended
            }
        }
        if (granted as Boolean) {
            // A true flag skips the preference write. The change notification with mask 1 and the
            // callback's onEnabled still run.
            if (!flag) {
                LauncherUtils.putBoolean(settings.preferences, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true)
            }
            (settings.changeNotifier as DefaultChangeNotifier).notifyChanged(true, 1L)
            (argument as EnableCallback).onEnabled()
        }
        return Unit
    }

    /**
     * Applies a BatchUpdate over the given items through the task runner, then reloads the
     * repository unless flag is true. Label 1 resumes after the batch and label 2 after the
     * reload.
     */
    private fun runCase3(result: Any?): Any? {
        val repository = target as ItemRepository
        val suspended: Any = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // Both lookups are wrapped in Kotlin lazy, so each is built only if the update reads
            // it. They share the repository and differ only in the 0 or 1 passed in.
            val firstLookup = lazy(ItemLookup(repository, 0))
            val secondLookup = lazy(ItemLookup(repository, 1))
            val itemDao = (repository.database as AppDatabaseImpl).itemDao()
            val taskRunner = repository.taskRunner
            val items = argument as Collection<*>?
            val update = BatchUpdate(items, flag, repository, itemDao, firstLookup, secondLookup)
            label = 1
            // On resume with label 1, control skips to the reload check below with the batch
            // finished.
            if ((taskRunner as DefaultTaskRunner).run(2, update, this) === suspended) {
                return suspended
            }
        }
        // A true flag ends here without a reload.
        if (!flag) {
            label = 2
            if (repository.reload(false, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    // Switches analytics and crash report collection on or off.
    private fun runCase4(result: Any?): Any? {
        // Label 1 resumes after the consent store write. Analytics and crash collection are
        // switched only after that write completes.
        val suspended: Any = COROUTINE_SUSPENDED
        val reporter: CrashReporter
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            reporter = target as CrashReporter
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // Kept in target across the suspension, because the local variable does not survive
            // the resume.
            reporter = CrashReporter.getInstance()
            val consentStore = (argument as CrashReportingSettings).consentStore
            target = reporter
            label = 1
            if (consentStore.setEnabled(flag, this) === suspended) {
                return suspended
            }
        }
        val analytics: FirebaseAnalytics = (argument as CrashReportingSettings).analytics
        val measurement = analytics.measurement
        // Analytics collection is switched by enqueuing a task on the measurement client, not by
        // setting it directly.
        measurement.enqueue(SetCollectionEnabledTask(measurement, flag))
        val arbiter = reporter.core.collectionArbiter
        // The arbiter lock covers the in-memory field and the persisted flag together, so both
        // change as one step. Under taskLock, enabling completes the pending collection task once,
        // with taskResolved guarding against a second completion. Disabling after a resolution
        // puts in a new, unresolved TaskCompletion.
        synchronized(arbiter) {
            arbiter.collectionEnabled = flag
            val editor = (arbiter.preferences as SharedPreferences).edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", flag)
            editor.apply()
            synchronized(arbiter.taskLock) {
                if (arbiter.isAutomaticCollectionEnabled()) {
                    if (!arbiter.taskResolved) {
                        (arbiter.collectionTask as TaskCompletion).complete(null)
                        arbiter.taskResolved = true
                    }
                } else if (arbiter.taskResolved) {
                    arbiter.collectionTask = TaskCompletion()
                    arbiter.taskResolved = false
                }
            }
        }
        // Enabling applies the user id to the reporter. Disabling enqueues a reset of analytics
        // data and deletes the stored user id preference.
        if (flag) {
            (argument as CrashReportingSettings).applyUserId(reporter)
        } else {
            val resetMeasurement = (argument as CrashReportingSettings).analytics.measurement
            resetMeasurement.enqueue(ResetDataTask(resetMeasurement))
            val editor = (argument as CrashReportingSettings).preferences.edit()
            editor.remove("dralalio.launcher.key.CRASHLYTICS_USER_ID")
            editor.apply()
        }
        return Unit
    }

    /**
     * Toggles the icon assistant. Turning it off writes false, removes the enabled date, notifies
     * with mask 32768 and returns without suspending. Turning it on may first ask for permission.
     */
    private fun runCase5(result: Any?): Any? {
        val assistant = target as IconAssistant
        val changeNotifier = assistant.changeNotifier
        val preferences = assistant.preferences
        val suspended: Any = COROUTINE_SUSPENDED
        val granted: Any?
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            ResultChecks.throwOnFailure(result)
            granted = result
        } else {
            ResultChecks.throwOnFailure(result)
            if (!flag) {
                val editor = preferences.edit()
                editor.putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false)
                editor.remove("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE")
                editor.apply()
                (changeNotifier as DefaultChangeNotifier).notifyChanged(true, 32768L)
                return Unit
            }
            val permissions = assistant.featurePermissions
            val feature = Feature.ICON_ASSISTANT
            label = 1
            // The permission request is skipped when the app categorization permission preference
            // is already true. Otherwise the requested result decides.
            granted = if (!permissions.preferences.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false)) {
                permissions.request(feature, this)
            } else {
                true
            }
            if (granted === suspended) {
                return suspended
            }
        }
        // On grant, saves the enabled flag with the current time as the enabled date and notifies.
        // It then applies autocorrect-and-restore mode if autocorrect is on, or auto-restore mode
        // otherwise. A refusal writes nothing.
        if (granted as Boolean) {
            val editor = preferences.edit()
            editor.putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true)
            editor.putLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", System.currentTimeMillis())
            editor.apply()
            (changeNotifier as DefaultChangeNotifier).notifyChanged(true, 32768L)
            val scope = argument as IconScope?
            val mode = if ((assistant.iconSettings as DefaultIconSettings).isAutocorrectEnabled())
                AssistantMode.IA_AUTOCORRECT_AND_RESTORE
            else
                AssistantMode.IA_AUTO_RESTORE
            // Label 2 resumes once applyMode completes and returns Unit.
            label = 2
            if (assistant.applyMode(scope, mode, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Loads the custom icon through the item's iconLoader. Null yields null, and a
     * LayeredIconDrawable is shaped with the item's spec shape without suspending again. Any other
     * drawable falls through to the general IconLoading.loadIcon path.
     */
    private fun runCase6(result: Any?): Any? {
        val item = target as CustomIconItem
        val suspended: Any = COROUTINE_SUSPENDED
        val loaded: Any?
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                // Label 2 resumes with the general loader's drawable, which is returned unchanged.
                return result as Drawable?
            }
            ResultChecks.throwOnFailure(result)
            loaded = result
        } else {
            ResultChecks.throwOnFailure(result)
            val iconLoader = item.iconLoader
            val context = argument as Context?
            label = 1
            loaded = iconLoader.invoke(context, this)
            if (loaded === suspended) {
                return suspended
            }
        }
        val drawable = loaded as Drawable?
        if (drawable == null) {
            return null
        }
        if (drawable is LayeredIconDrawable) {
            return IconLoading.applyShape(
                (item.iconEnvironment as DefaultIconEnvironment).getIconShaper(), drawable,
                item.iconSpec.shape, false, 4
            )
        }
        val baseItem: LauncherItem = item
        val iconEnvironment = baseItem.iconEnvironment
        val context = argument as Context?
        val step = IconLoadStep(1, 5, null)
        label = 2
        val shaped = IconLoading.loadIcon(iconEnvironment, context, baseItem, step, flag, this)
        if (shaped === suspended) {
            return suspended
        }
        return shaped as Drawable?
    }

    /**
     * Loads a shortcut icon with IconLoading.loadIcon, using an ItemIconLoadStep built from the
     * item. The result is returned as is, whether the call completes at once or later on resume.
     */
    private fun runCase7(result: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        val loaded: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
            loaded = result
        } else {
            ResultChecks.throwOnFailure(result)
            val item: LauncherItem = target as ShortcutItem
            val iconEnvironment = item.iconEnvironment
            val context = argument as Context?
            val step = ItemIconLoadStep(item, null, 6)
            label = 1
            loaded = IconLoading.loadIcon(iconEnvironment, context, item, step, flag, this)
            if (loaded === suspended) {
                return suspended
            }
        }
        return loaded
    }

    /**
     * The same as case 7 for a folder, except that the step also carries the Context.
     */
    private fun runCase8(result: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        val loaded: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
            loaded = result
        } else {
            ResultChecks.throwOnFailure(result)
            val item: LauncherItem = target as FolderItem
            val iconEnvironment = item.iconEnvironment
            val context = argument as Context?
            val step = ContextIconLoadStep(item, context, null, 12)
            label = 1
            loaded = IconLoading.loadIcon(iconEnvironment, context, item, step, flag, this)
            if (loaded === suspended) {
                return suspended
            }
        }
        return loaded
    }

    /**
     * Every resume calls this again on the same instance. caseIndex therefore routes back to the
     * same body, which picks its step from label.
     */
    override fun invokeSuspend(result: Any?): Any? = when (caseIndex) {
        0 -> runCase0(result)
        1 -> runCase1(result)
        2 -> runCase2(result)
        3 -> runCase3(result)
        4 -> runCase4(result)
        5 -> runCase5(result)
        6 -> runCase6(result)
        7 -> runCase7(result)
        else -> runCase8(result)
    }

    /**
     * Builds a new instance with label 0 from this one's target, argument and flag. It uses the
     * constructor that puts each value in the field its body reads. value is ignored, and in case
     * 4 target is not copied.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = when (caseIndex) {
        0 -> {
            val controller = target as SelectionController?
            val item = argument as LauncherItem?
            SettingsCoroutine(flag, controller, item, completion, 0)
        }
        1 -> SettingsCoroutine(target as AppItem?, argument as Context?, flag, completion, 1)
        2 -> {
            val settings = target as CalendarSettings?
            val callback = argument as EnableCallback?
            SettingsCoroutine(settings, flag, callback, completion, 2)
        }
        3 -> {
            val repository = target as ItemRepository?
            val items = argument as Collection<*>?
            SettingsCoroutine(repository, flag, items, completion, 3)
        }
        4 -> SettingsCoroutine(argument as CrashReportingSettings?, flag, completion)
        5 -> {
            val assistant = target as IconAssistant?
            val scope = argument as IconScope?
            SettingsCoroutine(flag, assistant, scope, completion, 5)
        }
        6 -> SettingsCoroutine(target as CustomIconItem?, argument as Context?, flag, completion, 6)
        7 -> SettingsCoroutine(target as ShortcutItem?, argument as Context?, flag, completion, 7)
        else -> SettingsCoroutine(target as FolderItem?, argument as Context?, flag, completion, 8)
    }

    /**
     * Every branch does the same thing: build a fresh instance and start it with Unit. The result
     * is either the action's final value or COROUTINE_SUSPENDED, and the scope only reaches
     * create, which ignores it.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val launchScope = scope as CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        return when (caseIndex) {
            0 -> (create(continuation, launchScope) as SettingsCoroutine).invokeSuspend(Unit)
            1 -> (create(continuation, launchScope) as SettingsCoroutine).invokeSuspend(Unit)
            2 -> (create(continuation, launchScope) as SettingsCoroutine).invokeSuspend(Unit)
            3 -> (create(continuation, launchScope) as SettingsCoroutine).invokeSuspend(Unit)
            4 -> (create(continuation, launchScope) as SettingsCoroutine).invokeSuspend(Unit)
            5 -> (create(continuation, launchScope) as SettingsCoroutine).invokeSuspend(Unit)
            6 -> (create(continuation, launchScope) as SettingsCoroutine).invokeSuspend(Unit)
            7 -> (create(continuation, launchScope) as SettingsCoroutine).invokeSuspend(Unit)
            else -> (create(continuation, launchScope) as SettingsCoroutine).invokeSuspend(Unit)
        }
    }
}
