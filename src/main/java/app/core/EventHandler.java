/*
 * Adapts one object to many callback interfaces: the constructor picks a kind code and a payload,
 * and each interface method casts that payload to the type it needs, such as a RecyclerView, a
 * ContentProviderClient, a MutableStateFlow or a map. An instance is therefore usable only through
 * the methods matching how it was built; calling another method fails with a ClassCastException.
 * Kind is read again only by handleEvent, which branches on it. Several methods ignore the payload
 * and return fixed values. The payload field is public and mutable, so whoever holds the instance
 * shares that state with it.
 */
package app.core;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.util.exception.ParseServerResponseException;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewConfigurationCompat;

import java.util.Collections;
import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.internal.Symbol;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class EventHandler implements ViewEventListener, ChildBoundsCallback, SegmentIndex, ProviderQuery, PageChangeListener, FlingTarget, ResponseParser, ValueSupplier, BiMapper, ResultCallback, FailureListener, DismissCallback {
    public static volatile EventHandler sharedInstance;
    /**
     * Fixed at construction; handleEvent uses it to choose between the list-search branch (2) and
     * the adapter branch (anything else).
     */
    public final int kind;
    /**
     * Its runtime type depends on the constructor used and on kind; for kind 5 it stays null.
     */
    public Object payload;

    public EventHandler(int kind) {
        this.kind = kind;
        // Kind 24 gives the LinkedHashMap that addEntry fills, and the default HashSet is the one
        // snapshotSet reads, so those methods assume instances built with these kinds.
        switch (kind) {
            case 5:
                break;
            case 8:
                TimedValue single = new TimedValue(TimeSource.SYSTEM);
                this.payload = single;
                break;
            case 11:
                this.payload = AppUtils.wrapNullable(EmptyMarker.INSTANCE);
                break;
            case 24:
                this.payload = new LinkedHashMap<>();
                break;
            default:
                this.payload = new HashSet<>();
                break;
        }
    }

    public EventHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public EventHandler(Context context, Uri uri) {
        this.kind = 14;
        // The client is unstable and may be null when no provider matches the uri; queryProvider
        // and close both check for null.
        this.payload = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public EventHandler(TextView view) {
        this.kind = 12;
        this.payload = new TextViewHelper(view);
    }

    public EventHandler(ByteBuffer2 buf) {
        this.kind = 21;
        this.payload = (StoredValue) buf.payload;
    }

    public EventHandler(AudioAttributesSpec action) {
        this.kind = 4;
        // Baseline attributes are media usage, unknown content type and no flags; the version
        // checks below add fields only on platforms whose API has them.
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .setFlags(0)
                .setUsage(AudioAttributes.USAGE_MEDIA);
        // Q is API 29, where capture policy first exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AudioApi29.applyCapturePolicy(builder);
        }
        // S_V2 is API 32, where the two spatialization settings first exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            AudioApi32.applySpatialization(builder);
            AudioApi32.applySpatializationBehavior(builder);
        }
        this.payload = builder.build();
    }

    @Override
    public boolean handleEvent(ViewEvent view) {
        switch (this.kind) {
            case 2:
                View view2 = view.view;
                PasswordForm passwordForm = (PasswordForm) this.payload;
                DataSource db = (DataSource) passwordForm.source;
                // Items are built from the data source's current snapshot and the form's query,
                // mode and flags, then sorted by a SearchEngineRank comparator before being handed
                // off.
                List searchItems = CollectionsKt.sortedWith(ShadowCalculator.buildItems(db.getSnapshot().items, passwordForm.query, passwordForm.mode, passwordForm.flags), new SearchEngineRank(1));
                MainDispatcher eventDispatcher = (MainDispatcher) passwordForm.dispatcher;
                ListUpdateAction action = new ListUpdateAction(searchItems, passwordForm, view2, 0);
                // The list update is posted through the dispatcher rather than applied here,
                // together with the view the event came from.
                eventDispatcher.dispatch(action);
                break;
            default:
                AdapterModel adapter = (AdapterModel) this.payload;
                Dispatcher eventDispatcher2 = adapter.dispatcher;
                ActionDispatcher2 action2 = new ActionDispatcher2(11, adapter);
                ((MainDispatcher) eventDispatcher2).dispatch(action2);
                break;
        }
        // Both branches report the event as not consumed.
        return false;
    }

    @Override
    public View getChildView(int position) {
        return ((ChildLayout) this.payload).getChildAt(position);
    }

    @Override
    public long mapLong(long value) {
        return 0L;
    }

    @Override
    public Cursor queryProvider(Uri path, String[] projection, String[] pathSegments) {
        ContentProviderClient client = (ContentProviderClient) this.payload;
        if (client == null) {
            return null;
        }
        try {
            // The single "?" in the selection is filled from the third argument, so that array
            // should hold one value; no sort order or cancellation signal is passed.
            return client.query(path, projection, "query = ?", pathSegments, null, null);
        } catch (RemoteException e) {
            // A remote failure yields null, as a missing client does, so callers cannot tell the
            // two apart.
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return ((ChildLayout) this.payload).getPaddingTop();
    }

    @Override
    public boolean dismissView(View view) {
        DismissBehavior<?> behavior = (DismissBehavior<?>) this.payload;
        if (!behavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean isRtl = false;
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
        }
        // Example with width 300: in a left-to-right view, END_TO_START gives -300 and
        // START_TO_END gives +300; in a right-to-left view START_TO_END gives -300; any other
        // direction value gives +300.
        int swipeDirection = behavior.swipeDirection;
        // Slide towards the start edge when the swipe direction points that way, else towards the end edge.
        int targetTranslationX = (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) || (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl) ? -view.getWidth() : view.getWidth();
        ViewCompat.offsetLeftAndRight(view, targetTranslationX);
        // The view is offset a full width and hidden at once, with no animation.
        view.setAlpha(0.0f);
        return true;
    }

    @Override
    public long getMinOffset(long duration, long minVal) {
        return 0L;
    }

    @Override
    public void refreshView() {
        RecyclerView recyclerView = (RecyclerView) this.payload;
        // Halts any running scroll or fling.
        recyclerView.stopScroll();
    }

    @Override
    public long getOffset() {
        return 0L;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public float getTranslationY() {
        float unconsumed;
        RecyclerView recyclerView = (RecyclerView) this.payload;
        // The vertical axis wins when the layout manager can scroll both ways.
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            unconsumed = ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(recyclerView.getContext()), recyclerView.getContext());
        } else if (recyclerView.getLayoutManager().canScrollHorizontally()) {
            unconsumed = ViewConfigurationCompat.getScaledHorizontalScrollFactor(ViewConfiguration.get(recyclerView.getContext()), recyclerView.getContext());
        } else {
            return 0.0f;
        }
        // The scaled scroll factor is negated; for example a factor of 64 gives -64.
        return -unconsumed;
    }

    @Override
    public int getMaxScrollOffset() {
        ChildLayout spanSizeLookup = (ChildLayout) this.payload;
        // Example: height 800 with bottom padding 16 gives 784.
        return spanSizeLookup.height - spanSizeLookup.getPaddingBottom();
    }

    @Override
    public int getBottomSpace(View view) {
        ViewGroup.MarginLayoutParams lp = (ChildLayoutParams) view.getLayoutParams();
        // Example: decorated bottom 500 plus bottom margin 8 gives 508.
        return ChildLayout.getDecoratedBottom(view) + lp.bottomMargin;
    }

    @Override
    public void onScrollStateChanged(int state) {
    }

    @Override
    public int getTopSpace(View view) {
        ViewGroup.MarginLayoutParams lp = (ChildLayoutParams) view.getLayoutParams();
        // Example: decorated top 100 minus top margin 8 gives 92, so the margin is counted as
        // space above the child.
        return ChildLayout.getDecoratedTop(view) - lp.topMargin;
    }

    // Closes the provider client the way try-with-resources would.
    @Override
    public void close() {
        try {
            ContentProviderClient client = (ContentProviderClient) this.payload;
            if (client != null) {
                // ContentProviderClient implements AutoCloseable from API 24, so on those versions
                // this branch closes it and release is not reached.
                if (client instanceof AutoCloseable) {
                    ((AutoCloseable) client).close();
                    return;
                }
                if (client instanceof ExecutorService) {
                    ExecutorHelper.shutdownAndWait((ExecutorService) client);
                    return;
                }
                client.release();
            }
        } catch (Throwable undeclared) {
            // Whatever close throws leaves unchanged, even a checked exception that this method
            // does not declare.
            throw rethrow(undeclared);
        }
    }

    @Override
    public long getFixedOffset(long minScrollUnit) {
        return 1L;
    }

    @Override
    public Object deserialize(ServerResponse encoding, ResponseFormat serializer) throws ParseServerResponseException {
        // The whole body is read into a string before decoding, using the KSerializer held as
        // payload.
        String jsonStr = ResponseReader.readBody(encoding);
        try {
            return serializer.decode(jsonStr, (KSerializer) this.payload);
        } catch (SerializationException e) {
            // Only SerializationException is wrapped, with code 2; other failures from readBody or
            // decode propagate as they are.
            throw new ParseServerResponseException(2, e);
        }
    }

    public void handleUncaughtException(SettingsSource settings, Thread thread, Throwable exception) {
        CrashReportController crashReport = (CrashReportController) this.payload;
        // Locking on the controller makes concurrent crashing threads write their reports one
        // after another.
        synchronized (crashReport) {
            Objects.toString(exception);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            long timestamp = System.currentTimeMillis();
            // The fatal event is written on the controller's worker, stamped with the time taken
            // just above.
            PendingTask task = ((TaskWorker) crashReport.worker.delegate).submit(new FatalEventWriter(crashReport, timestamp, exception, thread, settings));
            try {
                // Blocks until the write finishes; any failure while waiting is swallowed so this
                // handler still returns.
                TaskAwait.await(task);
            } catch (Exception e) {}
        }
    }

    @Override
    public Object get() {
        Context ctx = (Context) ((InstanceProvider) this.payload).get();
        String packageName = ctx.getPackageName();
        // A null package name becomes an explicit NullPointerException instead of a null return.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    public void addEntry(VersionStep key) {
        int i = key.from;
        int i2 = key.to;
        LinkedHashMap map = (LinkedHashMap) this.payload;
        // The outer map groups steps by their start value; a missing group gets a new TreeMap,
        // which keeps its steps ordered by end value.
        Object payloadMap = map.get(Integer.valueOf(i));
        if (payloadMap == null) {
            payloadMap = new TreeMap();
            map.put(Integer.valueOf(i), payloadMap);
        }
        TreeMap map2 = (TreeMap) payloadMap;
        if (map2.containsKey(Integer.valueOf(i2))) {
            Objects.toString(map2.get(Integer.valueOf(i2))); key.toString();
        }
        // A second step with the same start and end replaces the first; for example steps 1→2 and
        // 1→3 give {1: {2: step, 3: step}}.
        map2.put(Integer.valueOf(i2), key);
    }

    public ScopeMarker getCurrentState() {
        MutableStateFlow<Object> dispatcher = (MutableStateFlow<Object>) this.payload;
        return (ScopeMarker) dispatcher.getValue();
    }

    @Override
    public Object findIndexOf(Object keyId, Object value) {
        String it = (String) value;
        ListMapping fontInfoSelector = (ListMapping) this.payload;
        OffsetMapping align = fontInfoSelector.base;
        IndexFunction author = align.function;
        List<String> familyList = fontInfoSelector.values;
        // Example: values ["a","b","c"], offset 10, value "b" gives index 1 + 10 = 11; if the
        // function maps that to 12, the result is values.get(2), "c". A value not in the list
        // passes offset - 1.
        Integer familyId = (Integer) author.apply(keyId, familyList.indexOf(it) + align.offset);
        // A null from the function means no match, so null is returned.
        if (familyId != null) {
            return familyList.get(familyId - align.offset);
        }
        return null;
    }

    public Set snapshotSet() {
        HashSet<?> mutableSet = (HashSet<?>) this.payload;
        synchronized (mutableSet) {
            // The result is a read-only view of the payload set, not a copy, so it shows later
            // changes to that set.
            return Collections.unmodifiableSet(mutableSet);
        }
    }

    // Grant results go to the target of the oldest pending request.
    @Override
    public void handleResult(Object result) {
        Map<String, Boolean> map = (Map<String, Boolean>) result;
        ResultHost dialog = (ResultHost) this.payload;
        // Keys and values come from the same map, so permission i lines up with grant result i;
        // for example {CAMERA: true, MIC: false} gives [GRANTED, DENIED].
        String[] permissions = map.keySet().toArray(new String[0]);
        ArrayList<Boolean> grantResultsList = new ArrayList<>(map.values());
        int[] grantResults = new int[grantResultsList.size()];
        for (int i = 0; i < grantResultsList.size(); i++) {
            boolean isGranted = grantResultsList.get(i);
            grantResults[i] = isGranted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // With no pending request the result is dropped.
        PendingRequest request = dialog.pendingRequests.pollFirst();
        if (request == null) {
            return;
        }
        String permission = request.targetId;
        // The target is looked up by the request's stored id, not by any key in the result map.
        Object target = dialog.store.lookup(permission);
        // A target that is no longer stored gets nothing.
        if (target instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
            ((ActivityCompat.OnRequestPermissionsResultCallback) target).onRequestPermissionsResult(
                    request.requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean fling(float velocity) {
        boolean handled;
        RecyclerView recyclerView = (RecyclerView) this.payload;
        int vX, vY;
        // As in getTranslationY, vertical wins; the velocity is truncated to int, so 1500.7
        // becomes 1500 and values between -1 and 1 become 0.
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            vX = 0;
            vY = (int) velocity;
        } else {
            if (recyclerView.getLayoutManager().canScrollHorizontally()) {
                vX = (int) velocity;
            } else {
                vX = 0;
            }
            vY = 0;
        }
        // A zero velocity, or a layout manager that cannot scroll, returns false without stopping
        // any current scroll.
        if (vX != 0 || vY != 0) {
            // Any running scroll is stopped before the new fling starts.
            recyclerView.stopScroll();
            handled = recyclerView.fling(vX, vY);
            return handled;
        }
        handled = false;
        return handled;
    }

    @Override
    public long getMinTime(long duration, long endTime) {
        return -9223372036854775807L;
    }

    public void postSubmit(SubmitRequest cursor, List groupIds) {
        TaskRunner videoService = (TaskRunner) this.payload;
        // The cursor and group ids are wrapped in a task and posted to the runner, not run on the
        // calling thread.
        SubmitTask task = new SubmitTask(cursor, groupIds);
        videoService.post(task);
    }

    @Override
    public void onScrolled(int dx, float dy) {
    }

    @Override
    public long getDefaultOffset(long initOffset, long upperBound) {
        return 1L;
    }

    // Retries until the new state is swapped in atomically.
    public void accumulate(ScopeMarker value) {
        MutableStateFlow<Object> dispatcher = (MutableStateFlow<Object>) this.payload;
        Object prev, result;
        do {
            // Each pass decides again from a fresh read, so a value set by another thread in
            // between is taken into account.
            prev = dispatcher.getValue();
            ScopeMarker current = (ScopeMarker) prev;
            result = current;
            // An idle or empty state is always replaced by the new value.
            if (result instanceof IdleMarker || Intrinsics.areEqual(result, EmptyMarker.INSTANCE)) {
                result = value;
            } else if (result instanceof RankedMarker) {
                int newVal = value.priority;
                int curVal = current.priority;
                // A ranked state is replaced only by a strictly higher priority: current 3 and new
                // 5 switches to the new value, while new 3 keeps the current one.
                if (newVal > curVal) {
                    result = value;
                }
            } else if (result instanceof CancellableMarker) {
                result = current;
            } else {
                // A state of any other type throws instead of being kept or replaced.
                throw new NoWhenBranchMatchedException();
            }
            Symbol update = LoopingDecider.NULL;
            // A null on either side is replaced with the NULL symbol before the compare-and-set.
            if (prev == null) {
                prev = update;
            }
            if (result == null) {
                result = update;
            }
        } while (!dispatcher.compareAndSet(prev, result));
    }

    @Override
    public long getFlingDelay(long deadline, long now) {
        return 0L;
    }

    @Override
    public void onError(Exception e) {
        ErrorSink callback = (ErrorSink) this.payload;
        // The exception goes to the sink unchanged, and nothing is logged here.
        callback.deliver(e);
    }

    @Override
    public long pickLatest(long minUpdated, long newEntry) {
        // The first argument is ignored.
        return newEntry;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public SegmentRef getHolder(long payload) {
        // The argument is ignored; every call returns the same stored reference.
        return (SegmentRef) this.payload;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // declared return type lets callers write throw rethrow(e) so the compiler sees the path
        // end.
        throw (T) thrown;
    }
}
