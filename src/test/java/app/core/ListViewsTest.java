/*
 * These tests exercise carousel pieces built on RecyclerView. CenterSnapHelper aligns pages to
 * slot centres, and OffsetItemDecoration adds spacing. The theme carousel in ThemesActivity scales
 * pages, blends button colours and applies the centred theme. CarouselScrollListener variants
 * launch apply jobs, report snap positions or retitle a calendar, and a final test checks the
 * preview shadow sizing done on layout. Lists use a fixed 900 by 300 viewport with equal-width
 * pages, so every expected position follows from arithmetic on page widths and scroll distances.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MonthPager;

import dralalio.launcher.R;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.theming_ng.throwaway.JsonThemeRepository;
import dralalio.launcher.theming.theming_ng.throwaway.JsonThemeRepository$ThemeStubJson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Lays out a 900 x 300 list of `count` pages, each `width` px wide. */
    private RecyclerView list(RecyclerView.LayoutManager layoutManager, int count, int width) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        // Items are bare Views of the requested width and 300 px height. Binding does nothing,
        // since only positions matter.
        recyclerView.setAdapter(new RecyclerView.Adapter<ItemHolder>() {
            @Override public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(width, 300));
                return new ItemHolder(view);
            }
            @Override public void onBindViewHolder(ItemHolder holder, int position) {}
            @Override public int getItemCount() { return count; }
        });
        layout(recyclerView);
        return recyclerView;
    }

    static void layout(View view) {
        // Exact specs fix the size at 900 by 300 regardless of any parent, so layout works on a
        // detached view.
        view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 900, 300);
    }

    private GridLayoutManager row() {
        // One row laid out horizontally puts each item in its own column, so page n starts at n
        // times the page width.
        return new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
    }

    @Test
    public void scrolledListSnapsToSlotCentre() {
        // Three rows of 100 px items make 30 columns of three, so position 9 starts column 3.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = list(layoutManager, 90, 100);
        CenterSnapHelper snapHelper = new CenterSnapHelper();
        recyclerView.scrollBy(270, 0);
        // Column 3 now spans 30..130, centre 80; the nearest slot centre of 900 / 3 slots is 150.
        View view = layoutManager.findViewByPosition(9);
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
        // The distance is the view centre minus the slot centre, 80 - 150 = -70, so scrolling by
        // it moves the content 70 px right.
        assertEquals(-70, distance[0]);
        recyclerView.scrollBy(distance[0], distance[1]);
        assertEquals(150, (view.getLeft() + view.getRight()) / 2);
    }

    @Test
    public void decorationOffsetsItemsUnlessHidden() {
        Rect outRect = new Rect(0, 5, 0, 5);
        // The decoration sets 12 px left and right and leaves top and bottom alone.
        new OffsetItemDecoration(new SpacingConfig(12, false)).getItemOffsets(outRect, new View(context), null, null);
        assertEquals(new Rect(12, 5, 12, 5), outRect);
        // Reusing the rect shows that the hidden case resets left and right to 0 rather than
        // keeping the earlier 12.
        new OffsetItemDecoration(new SpacingConfig(12, true)).getItemOffsets(outRect, new View(context), null, null);
        assertEquals(new Rect(0, 5, 0, 5), outRect);
    }

    private static JsonThemeRepository$ThemeStubJson theme(String id, int color) {
        // Only the id and colour vary between stubs, so the three themes differ in nothing else.
        return new JsonThemeRepository$ThemeStubJson(0x7FFF, id, "w", null, null, 100, 0, "neo", false, color,
                null, 0f, 1L, "user", null, null);
    }

    @Test
    public void themeCarouselShowsTheUserThemesBlendsTheButtonsAndAppliesTheCentredOne() {
        JsonThemeRepository repository = new JsonThemeRepository(context);
        repository.add(theme("a", Color.RED));
        repository.add(theme("b", Color.BLUE));
        repository.add(theme("c", Color.GREEN));
        // With "a" current, the carousel starts on page 0, and that page is the first snap view.
        repository.setCurrentThemeId("a");
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        // Idling the main looper runs the work the activity posted during setup before the list is
        // read.
        ShadowLooper.idleMainLooper();
        RecyclerView recyclerView = activity.themeList;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        assertEquals(3, activity.themeHolder.items.count);
        assertEquals(layoutManager.findViewByPosition(0), activity.snapHelper.findSnapView(layoutManager));

        // Five eighths of a page on, page 1 is the centred one and page 0 its neighbour.
        recyclerView.scrollBy(recyclerView.getChildAt(0).getWidth() * 5 / 8, 0);
        View snapped = layoutManager.findViewByPosition(1);
        View left = layoutManager.findViewByPosition(0);
        // The preview's base scale comes from the shadow update computed on layout.
        float baseScale = ((ShadowUpdate) activity.themeHolder.shadowLazy.getValue()).scale;
        // Pages shrink with their distance from the centre, by at most 12% of the preview's scale.
        assertTrue(snapped.getScaleX() < baseScale && left.getScaleX() < snapped.getScaleX());
        assertTrue(left.getScaleX() >= 0.88f * baseScale);
        // The snap offset of page 1, as a share of its width, tells how far the scroll sits
        // between pages; here it must be positive.
        float fraction = activity.snapHelper.calculateSnapOffsets(layoutManager, snapped)[0] / (float) snapped.getWidth();
        assertTrue(fraction > 0f);
        float blend = activity.interpolator.getInterpolation(fraction);
        // The primary button's tint blends from blue (the centred theme b) toward red (the
        // neighbour a) by the interpolated fraction.
        assertEquals(ColorEvaluator.evaluate(blend, Color.BLUE, Color.RED),
                activity.primaryButton.getBackgroundTintList().getDefaultColor());
        assertEquals(1, activity.selectedPosition);
        // The centred theme is not the current one, so the action reads Apply and the secondary
        // button shows.
        assertEquals("Apply", activity.fab.getText().toString());
        assertEquals(View.VISIBLE, activity.secondaryButton.getVisibility());

        activity.fab.performClick();
        // Clicking applies the centred theme, making b current.
        assertEquals("b", repository.getCurrentThemeId());
        recyclerView.smoothScrollBy(10, 0);
        // A smooth scroll puts the list in the settling state, and the dispatcher's latest value
        // reflects it.
        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, activity.themeHolder.scrollStateDispatcher.getLatest().getValue());
    }

    @Test
    public void stoppingTheCarouselRunsOnlyTheLastApplyThemeJob() {
        List<Runnable> queue = new ArrayList<>();
        List<Integer> applied = new ArrayList<>();
        // The executor only queues runnables, so any launched job waits until the test drains the
        // queue by hand.
        ScopeOwner owner = new ScopeOwner(CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(queue::add))) {
            @Override public void applyTheme(int position) { applied.add(position); }
        };
        GridLayoutManager layoutManager = row();
        RecyclerView recyclerView = list(layoutManager, 5, 300);
        ThemeRequest request = new ThemeRequest(new CenterSnapHelper());
        // Kind 1 launches an apply job through the owner whenever scrolling goes idle, and cancels
        // it when dragging starts.
        CarouselScrollListener listener = new CarouselScrollListener(1, request, owner);

        // At rest, the viewport centre at 450 px lies in page 1, so this first job would apply
        // page 1 if it ever ran.
        listener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        Job first = request.job;
        listener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
        assertTrue(first.isCancelled());
        // Dragging cancels the queued job and clears the request's reference to it.
        assertNull(request.job);
        recyclerView.scrollBy(300, 0);
        listener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        // The size is reread on each pass, so runnables queued while draining also run.
        for (int i = 0; i < queue.size(); i++) queue.get(i).run();
        // Pages of 300 px: after 300 px the centred page is page 2.
        assertEquals(List.of(2), applied);
    }

    @Test
    public void snapPositionsReachTheListener() {
        GridLayoutManager layoutManager = row();
        RecyclerView recyclerView = list(layoutManager, 5, 300);
        List<Integer> snapped = new ArrayList<>();
        // Kind 2 reports snap positions to a SnapListener.
        recyclerView.addOnScrollListener(new CarouselScrollListener(2,
                new SnapRequest(new CenterSnapHelper(), recyclerView), (SnapListener) snapped::add));
        recyclerView.scrollBy(310, 0);
        // Scrolling 310 px puts the viewport centre at 760, inside page 2 (600 to 900). The start
        // page 1 is never reported, only the change.
        assertEquals(List.of(2), snapped);
    }

    @Test
    public void calendarTitleFollowsTheMonthScrolledIn() {
        RecyclerView months = list(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), 12, 900);
        TextView title = new TextView(context);
        CalendarPage page = new CalendarPage(months, title);
        // A cleared UTC calendar set to the first of the month keeps the title independent of the
        // local time zone and clock.
        Calendar january = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        january.clear();
        january.set(2026, Calendar.JANUARY, 1);
        // With a CalendarPage and a MonthPager, the listener retitles the page from the month
        // under the scroll.
        months.addOnScrollListener(new CarouselScrollListener(page, new MonthPager(new MonthList(new MonthInfo(january)))));
        // Each month page is as wide as the 900 px viewport. After 950 px, the title shows the
        // month two after the start, at index 2.
        months.scrollBy(950, 0);
        assertEquals("March 2026", title.getText().toString());
        assertEquals(2, page.currentIndex);
    }

    @Test
    public void layoutRecomputesThePreviewShadow() {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        View root = activity.constraintLayout;
        // The root is measured and laid out at 1000 by 2000, so the preview's share of the height
        // is fixed.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);

        View preview = activity.previewView;
        int lightOffset = activity.getResources().getDimensionPixelSize(R.dimen.theme_preview_light_offset);
        float scale = preview.getHeight() / 2000f;
        float distance = 2000 - preview.getBottom();
        // The expected values redo the layout maths. Scale is the preview height over 2000,
        // distance is the gap below the preview, and the light offset is 3% of the dimension times
        // scale, minus that gap. For example, a 500 px preview ending at 1500 with a 100 px
        // dimension gives scale 0.25, distance 500, and offsetLight round(0.75 - 500) = -499.
        int offsetLight = Math.round(lightOffset * 0.03f * scale - distance);
        ShadowUpdate update = (ShadowUpdate) activity.themeHolder.shadowLazy.getValue();
        assertEquals(scale, update.scale, 1e-6f);
        assertEquals(activity.getResources().getDimension(R.dimen.corner_radius_large), update.cornerRadius, 0f);
        assertEquals(offsetLight, update.offsetLight);
        // The activity keeps the absolute value, so a negative light offset still gives a positive
        // shadow offset.
        assertEquals(Math.abs(offsetLight), activity.shadowOffset);
        assertEquals(preview.getTop(), activity.scrollView.previewTop);
        // The scroll range is the gap less twice the scaled light offset; in the same example that
        // is round(500 - 1.5) = 499.
        assertEquals(Math.round(distance - lightOffset * 0.03f * scale * 2), activity.scrollView.scrollRange);
    }
}
