/*
 * Performs one small action chosen by an integer kind on a target object whose expected type
 * depends on that kind. The actions include persisting a pending value, a key map or a string
 * queue, draining a serial task queue, resetting a bandwidth estimator on a network-type change,
 * sending lifecycle events, and view work such as animations, popups and scrolling a wallpaper
 * list to a category. Kind and target are fixed in the constructor, and run() casts target inside
 * the matching switch case, so a non-null target of the wrong type fails there with a
 * ClassCastException. Cases 13, 19 and 20 delegate to private helpers.
 */
package app.core;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch branch in run(): values 0 to 24 have their own cases, and any other value
     * falls to the default, which treats target as a DeferredRequest.
     */
    public final int kind;
    /**
     * The object acted on; each kind casts it to a different type.
     */
    public final Object target;

    /**
     * Reads the mark and the value of the holder's pending reference and clears the mark as one
     * step under the reference's monitor, so of several runs only one sees it marked. The store
     * write runs after the monitor is released, using the local copy.
     */
    private final void commitPendingValue() {
        AtomicMarkableReference atomicMarkableReference;
        boolean marked;
        String value;
        MetadataHolder holder = (MetadataHolder) target;
        atomicMarkableReference = holder.pendingValue;
        synchronized (atomicMarkableReference) {
            marked = holder.pendingValue.isMarked();
            value = marked
                    ? (String) holder.pendingValue.getReference()
                    : null;
            if (marked) {
                // Keeps the value and drops only the mark, so a second run with no new mark writes
                // nothing.
                holder.pendingValue.set(value, false);
            }
        }
        if (marked) {
            holder.store.writeValue(
                    holder.sessionId,
                    value);
        }
    }

    /**
     * Empties the queued-task slot, snapshots the marked keys under the keysMap monitor, then
     * writes them through the owner's store outside that monitor.
     */
    private final void drainAndDispatch() {
        KeysMap keysMap = (KeysMap) target;
        keysMap.queuedTask.set(null);
        Map map = null;
        synchronized (keysMap) {
            if (keysMap.markedKeys.isMarked()) {
                // The map passed to writeKeys is the result of snapshot(), taken while the keysMap
                // monitor is held.
                map = ((KeyValueMap) keysMap.markedKeys.getReference())
                        .snapshot();
                AtomicMarkableReference atomicMarkableReference = keysMap.markedKeys;
                // Re-sets the same reference with the mark cleared, so only the flag changes.
                atomicMarkableReference.set((KeyValueMap) atomicMarkableReference.getReference(), false);
            }
        }
        // map stays null when the keys were unmarked, so nothing is written.
        if (map != null) {
            MetadataHolder owner = keysMap.owner;
            owner.store.writeKeys(
                    owner.sessionId,
                    map,
                    keysMap.kind);
        }
    }

    /**
     * Joins every item with the separator after each one, so items "a" and "b" with separator ","
     * are stored as "a,b,". commit() writes synchronously while the deque's monitor is still held.
     */
    private final void persistQueue() {
        PreferencesQueue queue = (PreferencesQueue) target;
        ArrayDeque arrayDeque = queue.items;
        synchronized (arrayDeque) {
            SharedPreferences.Editor edit = queue.preferences.edit();
            String str = queue.key;
            StringBuilder sb = new StringBuilder();
            for (String item : (ArrayDeque<String>) queue.items) {
                sb.append(item);
                sb.append(queue.separator);
            }
            edit.putString(str, sb.toString()).commit();
        }
    }

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int selectedItemCount;
        RecyclerView recyclerView = null;
        switch (this.kind) {
            case 0:
                {
                    // Recomputes the button's optical centre shift and paddings: each call posts
                    // that update, and the second leaves the setting as it was.
                    MaterialButton button = (MaterialButton) this.target;
                    boolean opticalCenterEnabled = button.isOpticalCenterEnabled();
                    button.setOpticalCenterEnabled(!opticalCenterEnabled);
                    button.setOpticalCenterEnabled(opticalCenterEnabled);
                    return;
                }
            case 1:
                {
                    // The listener reference can yield null, in which case nothing happens.
                    NetworkListenerRef ref = (NetworkListenerRef) target;
                    NetworkTypeListener listener = (NetworkTypeListener) ref.listenerRef.get();
                    if (listener != null) {
                        int networkType = ref.observer.networkType();
                        BandwidthEstimator estimator = listener.estimator;
                        synchronized (estimator) {
                            int previousType = estimator.networkType;
                            // Acts only when no type was recorded yet (0) or the estimator resets
                            // on change, and only when the type differs or no country code is
                            // known yet.
                            if ((previousType == 0 || estimator.resetOnNetworkChange)
                                    && (previousType != networkType || estimator.countryCode == null)) {
                                estimator.networkType = networkType;
                                // Types 1, 0 and 8 still update estimator.networkType but skip the
                                // bitrate and sample reset below.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    if (estimator.countryCode == null) {
                                        Context context = estimator.context;
                                        String countryCode;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        // Prefer the network's country, fall back to the default locale.
                                        if (context != null
                                                && (telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                                                != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            countryCode = StringUtils.toUpperInvariant(networkCountryIso);
                                        } else {
                                            countryCode = StringUtils.toUpperInvariant(Locale.getDefault().getCountry());
                                        }
                                        estimator.countryCode = countryCode;
                                    }
                                    // Reseeds the estimate for the new type, then reports the
                                    // sample so far before clearing the counters.
                                    estimator.bitrateEstimate = estimator.initialBitrateEstimate(networkType);
                                    estimator.clock.getClass();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // The elapsed time is reported only while streams are open:
                                    // with streamCount 2, sampleStartTimeMs 1000 and now 1500 it
                                    // reports 500, and with no streams it reports 0.
                                    estimator.notifySample(estimator.streamCount > 0
                                            ? (int) (elapsedRealtime - estimator.sampleStartTimeMs) : 0,
                                            estimator.sampleBytes,
                                            estimator.bitrateEstimate);
                                    estimator.sampleStartTimeMs = elapsedRealtime;
                                    estimator.sampleBytes = 0L;
                                    estimator.totalElapsedTimeMs = 0L;
                                    estimator.totalBytes = 0L;
                                    PercentileWindow percentile = estimator.percentile;
                                    // Clears the percentile window so earlier samples do not
                                    // affect estimates for the new network.
                                    percentile.samples.clear();
                                    percentile.sortOrder = -1;
                                    percentile.nextSampleIndex = 0;
                                    percentile.totalWeight = 0;
                                }
                            }
                        }
                    }
                    return;
                }
            case 2:
                ((FloatingActionButton) target).setTranslationY(0.0f);
                return;
            case 3:
                {
                    QueueClient client = (QueueClient) target;
                    QueueCallback callback = new QueueCallback(9, client);
                    // Uses the queue the caller is already running on if there is one; otherwise
                    // the callback is wrapped and sent to the background executor.
                    SerialTaskQueue current = TaskQueues.current();
                    if (current != null) {
                        callback.onQueue(current);
                    } else {
                        SerialTaskQueue.BACKGROUND_EXECUTOR.execute(new DeferredRunnable(29, callback));
                    }
                    return;
                }
            case 4:
                ((CountedSource) target).pendingCount--;
                return;
            case 5:
                ((Animator) target).start();
                return;
            case 6:
                AppLifecycleOwner owner = (AppLifecycleOwner) target;
                LifecycleRegistry registry = owner.registry;
                // ON_PAUSE is sent only when nothing is resumed, and pauseSent records it.
                if (owner.resumedCount == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP follows only for kind 0 and only once a pause has been sent, whether in
                // this run or an earlier one.
                if (owner.kind == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                return;
            case 7:
                ((ScheduledAction) target).perform();
                return;
            case 8:
                ((ControllerHost) target).controller.update();
                return;
            case 9:
                TrackingLiveData liveData = (TrackingLiveData) target;
                boolean hasActiveObservers = liveData.hasActiveObservers();
                // compareAndSet lets only the first run that flips invalidated launch a refresh.
                // The flag is set even without active observers, and in that case no refresh is
                // launched.
                if (liveData.invalidated.compareAndSet(false, true) && hasActiveObservers) {
                    CoroutineScope scope = liveData.database.scope;
                    RefreshTask refreshTask = new RefreshTask(liveData, null, 0);
                    CoroutineLauncher.launch(scope == null ? null : scope, liveData.queryContext, 0, refreshTask, 2);
                }
                return;
            case 10:
                ShortcutSync sync = (ShortcutSync) target;
                // Collects a reference for every item holding a LauncherShortcut entry whose kind
                // is in changedOrigins, then notifies the listener, refreshes the list and empties
                // changedOrigins.
                ArrayList list = sync.changedOrigins;
                Iterable values = sync.store.itemsByKey.values();
                ArrayList arrayList = new ArrayList();
                Iterator it = values.iterator();
                while (it.hasNext()) {
                    ItemKey itemKey = (ItemKey) it.next();
                    itemKey.getClass();
                    int i5 = 0;
                    while (i5 < itemKey.entries.size()) {
                        List entries = itemKey.entries;
                        NamedValue namedValue = (NamedValue) entries.get(i5);
                        namedValue.getClass();
                        if ((namedValue instanceof LauncherShortcut) && list.contains(namedValue.kind)) {
                            ItemRefCompanion companion = ItemRef.Companion;
                            int packed = itemKey.packedKey;
                            companion.getClass();
                            // Low 24 bits carry the id, the top byte the type.
                            arrayList.add(new ItemRef(packed & 16777215, packed >>> 24));
                        }
                        i5++;
                    }
                }
                ChangeListener changeListener = sync.listener;
                if (changeListener == null) {
                    changeListener = null;
                }
                // The listener receives the changedOrigins list object itself, which is cleared
                // right after these calls.
                changeListener.onItemsChanged(list, arrayList);
                ItemListView itemList = sync.itemList;
                if (itemList == null) {
                    itemList = null;
                }
                itemList.refresh();
                list.clear();
                return;
            case 11:
                ((FadingOverlay) target).kind.animate().alpha(0.0f).setInterpolator(Interpolators.standard).setDuration(1000 / 4);
                return;
            case 12:
                MenuPopup popup = (MenuPopup) target;
                // Detaches the adapter and removes the popup view before clearing the anchor's
                // registry entry.
                popup.list.setAdapter(null);
                popup.container.removeView(popup.popupView);
                PopupRegistry.setActive(popup.anchor, null);
                return;
            case 13:
                persistQueue();
                return;
            case 14:
                // Run queued tasks one after another until the queue is empty.
                while (true) {
                    SerialTaskQueue taskQueue = (SerialTaskQueue) target;
                    ArrayDeque arrayDeque = taskQueue.pendingTasks;
                    ReentrantLock reentrantLock = taskQueue.lock;
                    reentrantLock.lock();
                    QueuedTask task;
                    try {
                        task = (QueuedTask) arrayDeque.poll();
                        if (task == null) {
                            // Clearing draining and signalling idleCondition happen under the same
                            // lock as the poll that found nothing, so a waiter woken here sees the
                            // queue empty and the drain finished together.
                            taskQueue.draining = false;
                            taskQueue.idleCondition.signalAll();
                        }
                    } finally {
                        reentrantLock.unlock();
                    }
                    if (task == null) {
                        return;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // The task runs after the lock is released, so other threads can enqueue
                        // while it runs.
                        taskQueue.runTask(task);
                    } catch (IOException e2) {
                    }
                }
            case 15:
                SettleTracker tracker = (SettleTracker) target;
                // Cleared first, so this run can be scheduled again.
                tracker.scheduled = false;
                SideSheetBehavior sideSheetBehavior = tracker.behavior;
                ViewDragHelper dragHelper = tracker.dragHelper;
                // Keeps settling while the drag helper reports more movement; once it stops, the
                // target state is applied only when the sheet is settling (state 2).
                if (!(dragHelper != null && dragHelper.continueSettling(true))) {
                    if (sideSheetBehavior.getState() == 2) {
                        sideSheetBehavior.setState(tracker.targetState);
                        return;
                    }
                    return;
                }
                // Movement continues, so settling is re-driven toward the same target state.
                tracker.settleTo(tracker.targetState);
                return;
            case 16:
                ((TextInputLayout) target).getEditText().requestLayout();
                return;
            case 17:
                ((Chip) target).setVisibility(View.GONE);
                return;
            case 18:
                LoadingIndicator indicator = (LoadingIndicator) target;
                // Does nothing once the object is destroyed; otherwise hides the progress view.
                if (indicator.kind.isDestroyed()) {
                    return;
                }
                indicator.progressView.setVisibility(View.INVISIBLE);
                return;
            case 19:
                commitPendingValue();
                return;
            case 20:
                drainAndDispatch();
                return;
            case 21:
                ((PendingJob) target).execute();
                return;
            case 22:
                CategoryScroller scroller = (CategoryScroller) target;
                WallpaperCollectionActivity wallpaperCollectionActivity = scroller.activity;
                ArrayList arrayList2 = scroller.categoryPath;
                // With an empty category path there is nothing to scroll to.
                if (!arrayList2.isEmpty()) {
                    Iterator it2 = scroller.categories.iterator();
                    WallpaperCategory wallpaperCategory;
                    // Finds the first category whose name equals the last path element; if none
                    // matches, NoSuchElementException is thrown.
                    do {
                        if (!it2.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        wallpaperCategory = (WallpaperCategory) it2.next();
                    } while (!Intrinsics.areEqual(CollectionsKt.last(arrayList2), wallpaperCategory.name));
                    PositionIndex index = scroller.positionIndex;
                    CategoryHeader header = wallpaperCategory.categoryHeaderItem;
                    // With a secondary list, the primary range is searched first, and a hit in the
                    // secondary range is shifted past the primary items. For example, primarySize
                    // 10, secondaryStart 4 and a hit at 6 give position 6 - 4 + 10 = 12.
                    if (index.secondaryItems != null) {
                        selectedItemCount = index.indexOf(header, index.kind, 0, index.primarySize, 4);
                        if (selectedItemCount == -1) {
                            int secondaryPosition = index.indexOf(header, index.secondaryItems, index.secondaryStart, index.secondaryEnd, 4);
                            if (secondaryPosition != -1) {
                                selectedItemCount = (secondaryPosition - index.secondaryStart) + index.primarySize;
                            } else {
                                selectedItemCount = -1;
                            }
                        }
                    } else {
                        selectedItemCount = index.indexOf(header, index.kind, 0, index.totalSize, 4);
                    }
                    if (selectedItemCount != -1) {
                        MotionLayout motion = wallpaperCollectionActivity.headerLayout;
                        if (motion == null) {
                            motion = null;
                        }
                        // Runs the header transition to its end over 300 ms unless it is already
                        // there.
                        if (motion.getProgress() != 1.0f) {
                            motion.setTransitionDuration(300);
                            motion.transitionToEnd();
                        }
                        RecyclerView recyclerView2 = wallpaperCollectionActivity.wallpaperList;
                        if (recyclerView2 != null) {
                            recyclerView = recyclerView2;
                        }
                        // A target at or past the last visible item is scrolled three positions
                        // further: with last visible 20, target 25 scrolls to 28, while target 15
                        // scrolls to 15.
                        recyclerView.smoothScrollToPosition(selectedItemCount >= ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() ? selectedItemCount + 3 : selectedItemCount);
                        return;
                    }
                    return;
                }
                return;
            case 23:
                ViewGroup viewGroup = ((ChipGroupHost) target).container;
                // Binds only when the container holds exactly one child.
                HostedView child = viewGroup.getChildCount() == 1 ? (HostedView) viewGroup.getChildAt(0) : null;
                if (child != null) {
                    child.bindTo(viewGroup);
                    return;
                }
                return;
            case 24:
                PendingResult pendingResult = (PendingResult) target;
                pendingResult.request.getAction();
                // The callback always receives null.
                pendingResult.callback.onResult(null);
                return;
            default:
                DeferredRequest deferredRequest = (DeferredRequest) target;
                TaskSink sink = deferredRequest.executor;
                ((TaskSinkImpl) sink).submit(new RequestTask(deferredRequest));
                return;
        }
    }
}
