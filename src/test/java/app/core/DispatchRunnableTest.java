/*
 * Exercises DispatchRunnable, which is built from a kind number and a target and, when run,
 * performs that kind's action on the target. Each test builds one target, runs one kind
 * synchronously on the test thread and checks the side effect. Views that need posted work or
 * animations are placed in a resumed activity's content view. The main looper is then idled for
 * two seconds of virtual time so those effects finish before the assertions.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    /**
     * Material components read themed attributes, so the application is wrapped in AppTheme before
     * any such view is created.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private static void run(int kind, Object target) {
        // run executes on the calling thread, so any effect that isn't posted is already visible
        // when it returns.
        new DispatchRunnable(kind, target).run();
    }

    /** A view group shown in a window, so that posted work and animations run. */
    private static ViewGroup window() {
        // setup creates, starts and resumes the activity, so its content view is attached to a
        // window.
        return Robolectric.buildActivity(Activity.class).setup().get().findViewById(android.R.id.content);
    }

    private static void idle() {
        // idleFor advances the paused main looper's clock, running delayed runnables and animation
        // frames that fall due within two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void buttonPaddingIsRecomputed() {
        MaterialButton button = new MaterialButton(context);
        window().addView(button);
        idle();
        // Padding after the first layout is the reference; the test adds 40 to the start padding,
        // and kind 0 must bring it back.
        int start = button.getPaddingStart();
        button.setPaddingRelative(start + 40, 0, 0, 0);
        run(0, button);
        idle();
        assertEquals(start, button.getPaddingStart());
    }

    @Test
    public void networkChangeRestartsTheEstimate() {
        // Seeding a byte total and one sample makes the reset visible.
        BandwidthEstimator estimator = new BandwidthEstimator(context, true);
        estimator.totalBytes = 500;
        estimator.percentile.samples.add(7);
        NetworkTypeListener listener = new NetworkTypeListener(estimator);
        run(1, new NetworkListenerRef(listener, new NetworkTypeObserver(context)));
        // Kind 1 takes the current network type from the observer, sets the bitrate estimate to a
        // starting value for it, clears the byte total and samples, and upper-cases the country
        // code.
        assertEquals(6, estimator.networkType);
        assertEquals(3_000_000L, estimator.bitrateEstimate);
        assertEquals(0, estimator.totalBytes);
        assertTrue(estimator.percentile.samples.isEmpty());
        assertEquals(estimator.countryCode.toUpperCase(), estimator.countryCode);
    }

    @Test
    public void smallViewAndCounterCases() {
        FloatingActionButton fab = new FloatingActionButton(context);
        // Kind 2 returns the button's vertical translation to 0.
        fab.setTranslationY(30);
        run(2, fab);
        assertEquals(0f, fab.getTranslationY(), 0f);

        CountedSource source = new CountedSource();
        // Kind 4 decrements the pending count by one, so 2 becomes 1.
        source.pendingCount = 2;
        run(4, source);
        assertEquals(1, source.pendingCount);

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        run(5, animator);
        assertTrue(animator.isStarted());

        Chip chip = new Chip(context);
        run(17, chip);
        assertEquals(View.GONE, chip.getVisibility());
    }

    @Test
    public void queueClientRunsOnTheCurrentQueue() throws IOException {
        SerialTaskQueue queue = new SerialTaskQueue();
        QueueClient client = new QueueClient(() -> { });
        // Run from inside a queue task, kind 3 records the queue the client is currently on.
        queue.runTask(() -> run(3, client));
        assertSame(queue, client.queue);
    }

    @Test
    public void queueClientWithoutQueueRunsInTheBackground() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        Thread[] thread = new Thread[1];
        QueueClient client = new QueueClient(() -> {
            thread[0] = Thread.currentThread();
            ran.countDown();
        });
        // With no current queue, kind 3 runs the client's work on another thread and leaves queue
        // null; the latch waits up to five seconds for that work.
        run(3, client);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertFalse(thread[0] == Thread.currentThread());
        assertNull(client.queue);
    }

    @Test
    public void delayedPauseSendsPauseThenStop() {
        AppLifecycleOwner owner = new AppLifecycleOwner();
        // Starting from RESUMED with both flags cleared, kind 6 dispatches pause and then stop,
        // leaving the registry at CREATED with both flags set.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        owner.pauseSent = false;
        owner.stopSent = false;
        run(6, owner);
        assertEquals(Lifecycle.State.CREATED, owner.registry.getCurrentState());
        assertTrue(owner.pauseSent && owner.stopSent);
    }

    @Test
    public void postedActionsRun() {
        // Kinds 21 and 25 share the third counter, so it must reach 2. Kind 25's sink executes the
        // request inline through Runnable::run.
        int[] runs = new int[3];
        run(7, new ScheduledAction(() -> runs[0]++));
        run(8, new ControllerHost(new Controller(() -> runs[1]++)));
        run(21, new PendingJob(() -> runs[2]++));
        run(25, new DeferredRequest(new TaskSinkImpl(Runnable::run), () -> runs[2]++));
        assertEquals(Arrays.toString(new int[] {1, 1, 2}), Arrays.toString(runs));
    }

    @Test
    public void invalidatedQueryRunsAgain() {
        int[] runs = {0};
        // The Unconfined dispatcher runs the query on the calling thread, and each run returns the
        // incremented counter, so values go 1 then 2.
        TrackingLiveData<Integer> data = new TrackingLiveData<>(new TrackedDatabase(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined())), Dispatchers.getUnconfined(), () -> ++runs[0]);
        data.observeForever(value -> { });
        idle();
        assertEquals(Integer.valueOf(1), data.getValue());
        // Kind 9 makes the tracked query run again after invalidation, moving the observed value
        // from 1 to 2.
        run(9, data);
        idle();
        assertEquals(Integer.valueOf(2), data.getValue());
    }

    @Test
    public void shortcutChangesReachTheListener() {
        ItemStore store = new ItemStore();
        LauncherShortcut shortcut = new LauncherShortcut("Compose", "compose", null);
        shortcut.kind = "pkg.a";
        // The packed value (2 << 24) | 5 is 33554437, holding 2 above bit 24 and 5 below it; the
        // expected ItemRef is built as (5, 2).
        ItemKey key = new ItemKey(2, 5, (2 << 24) | 5, Collections.singletonList(shortcut));
        store.itemsByKey.put("k", key);
        ShortcutSync sync = new ShortcutSync(store);
        ArrayList got = new ArrayList();
        sync.listener = (origins, refs) -> got.addAll(refs);
        sync.itemList = new ItemListView(context);
        // Only shortcuts whose kind matches a changed origin reach the listener, and the run
        // clears the set of changed origins.
        sync.changedOrigins.add("pkg.a");
        run(10, sync);
        assertEquals(Collections.singletonList(new ItemRef(5, 2)), got);
        assertTrue(sync.changedOrigins.isEmpty());
    }

    @Test
    public void overlayFadesOut() {
        View view = new View(context);
        window().addView(view);
        // Kind 11 animates the view's alpha down to 0; the view sits in a window so that the
        // animation advances while the looper is idled.
        run(11, new FadingOverlay(view));
        idle();
        assertEquals(0f, view.getAlpha(), 0f);
    }

    @Test
    public void popupIsDismissed() {
        View anchor = new View(context);
        FrameLayout container = new FrameLayout(context);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[] {"x"}));
        container.addView(list);
        MenuPopup popup = new MenuPopup(anchor, container, list, list);
        // Recording the popup as the anchor's active one lets the test check that kind 12 clears
        // that tag, removes the list from its container and drops its adapter.
        PopupRegistry.setActive(anchor, popup);
        run(12, popup);
        assertNull(list.getAdapter());
        assertEquals(0, container.getChildCount());
        assertNull(anchor.getTag(R.id.active_popup));
    }

    @Test
    public void queueIsPersisted() {
        SharedPreferences prefs = context.getSharedPreferences("queue", 0);
        PreferencesQueue queue = new PreferencesQueue(prefs, "ids", ",");
        queue.items.add("a");
        queue.items.add("b");
        // Each item is followed by the separator, so two items give a trailing comma: a,b,.
        run(13, queue);
        assertEquals("a,b,", prefs.getString("ids", null));
    }

    @Test
    public void queueIsDrainedPastFailingTasks() {
        SerialTaskQueue queue = new SerialTaskQueue();
        int[] runs = {0};
        // The first task throws IOException; kind 14 keeps draining, so the second task still
        // runs, the list ends empty and the draining flag is cleared.
        queue.pendingTasks.add((QueuedTask) () -> { throw new IOException("disk"); });
        queue.pendingTasks.add((QueuedTask) () -> runs[0]++);
        queue.draining = true;
        run(14, queue);
        assertEquals(1, runs[0]);
        assertTrue(queue.pendingTasks.isEmpty());
        assertFalse(queue.draining);
    }

    @Test
    public void sheetKeepsSettlingUntilItArrives() {
        ViewGroup parent = window();
        View sheet = new View(context);
        parent.addView(sheet, 50, 50);
        idle();
        ViewDragHelper helper = ViewDragHelper.create(parent, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return true;
            }
        });
        // smoothSlideViewTo returns true while the view still has to move. The tracker keeps
        // rescheduling itself until settling ends, then clears scheduled with the view at left
        // 200.
        assertTrue(helper.smoothSlideViewTo(sheet, 200, 0));
        SettleTracker tracker = new SettleTracker(new SideSheetBehavior(), helper, sheet);
        tracker.targetState = SideSheetBehavior.STATE_EXPANDED;
        run(15, tracker);
        assertTrue(tracker.scheduled);
        idle();
        assertEquals(200, sheet.getLeft());
        assertFalse(tracker.scheduled);
    }

    @Test
    public void textFieldIsLaidOutAgain() {
        TextInputLayout layout = new TextInputLayout(context);
        TextInputEditText editText = new TextInputEditText(layout.getContext());
        layout.addView(editText);
        // Measuring and laying out first clears the pending layout request, so a true result after
        // kind 16 shows the child was asked to lay out again.
        layout.measure(0, 0);
        layout.layout(0, 0, 300, 100);
        assertFalse(editText.isLayoutRequested());
        run(16, layout);
        assertTrue(editText.isLayoutRequested());
    }

    @Test
    public void progressIsHiddenWhileTheActivityLives() {
        // The activity is created and never finished, so kind 18 sees it alive and makes the
        // progress view INVISIBLE.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        View progress = new View(activity);
        run(18, new LoadingIndicator(activity, progress));
        assertEquals(View.INVISIBLE, progress.getVisibility());
    }

    @Test
    public void metadataIsWrittenOnce() throws IOException {
        File dir = context.getCacheDir();
        MetadataHolder holder = new MetadataHolder(new MetadataStore(dir), "s1");
        // The mark signals a pending write; kind 19 writes the value to the user file under the
        // session directory and clears the mark.
        holder.pendingValue.set("user-7", true);
        run(19, holder);
        assertFalse(holder.pendingValue.isMarked());
        assertTrue(new String(Files.readAllBytes(new File(dir, "s1/user").toPath())).contains("user-7"));

        // The map reference is marked and a queued task is set before the run; kind 20 writes the
        // map as JSON to the keys file, clears the task and removes the mark.
        KeysMap keys = new KeysMap(holder, false);
        ((KeyValueMap) keys.markedKeys.getReference()).keys.put("theme", "dark");
        keys.markedKeys.set(keys.markedKeys.getReference(), true);
        keys.queuedTask.set(new Object());
        run(20, keys);
        assertNull(keys.queuedTask.get());
        assertFalse(keys.markedKeys.isMarked());
        assertTrue(new String(Files.readAllBytes(new File(dir, "s1/keys").toPath())).contains("\"theme\":\"dark\""));
    }

    @Test
    public void collectionScrollsToTheLastCategoryOfThePath() {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        Object[] rows = new Object[90];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = "wallpaper " + i;
        }
        CategoryHeaderItem header = new CategoryHeaderItem("Space");
        // The header sits at position 60 of 90 rows that are each 100 pixels tall, so reaching it
        // requires scrolling.
        rows[60] = header;
        activity.wallpaperList.setAdapter(new RowAdapter(rows.length));
        idle();
        WallpaperCategory space = new WallpaperCategory("Space", Collections.emptyList(), header,
                new CategoryThumbnailItem("s.jpg"), null);
        // The path ends in Space, the only category supplied, so the scroller targets that
        // category's header row.
        ArrayList path = new ArrayList(Arrays.asList("Nature", "Space"));
        run(22, new CategoryScroller(activity, path, Collections.singletonList(space),
                new PositionIndex(rows, rows.length, null, 0, 0)));
        idle();
        // Along with the scroll, the header layout is sent to position 1 over a 300 ms transition.
        assertEquals(1f, activity.headerLayout.getTargetPosition(), 0f);
        assertEquals(300, activity.headerLayout.getTransitionTimeMs());
        int last = ((GridLayoutManager) activity.wallpaperList.getLayoutManager()).findLastVisibleItemPosition();
        assertTrue("last visible " + last, last >= 60);
    }

    @Test
    public void loneHostedViewSpansItsContainer() {
        FrameLayout container = new FrameLayout(context);
        HostedView child = new HostedView(context);
        container.addView(child, new FrameLayout.LayoutParams(10, 10));
        // Kind 23 makes a lone HostedView fill its container's width with MATCH_PARENT.
        run(23, new ChipGroupHost(container));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, child.getLayoutParams().width);
    }

    @Test
    public void pendingResultIsAnsweredWithNull() {
        Object[] result = {"none"};
        // The "none" marker changes only if the callback runs, and kind 24 calls it with null.
        run(24, new PendingResult(new Intent("pick"), value -> result[0] = value));
        assertNull(result[0]);
    }

    /** Plain rows, one view each. */
    private static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Fixed at construction; every row is a bare view 100 pixels tall.
         */
        private final int count;

        RowAdapter(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
