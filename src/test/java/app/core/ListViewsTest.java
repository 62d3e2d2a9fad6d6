package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A horizontal list of 90 items, each 100 px wide, laid out in a 900 px wide RecyclerView. */
    private RecyclerView list(RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(view) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

            @Override
            public int getItemCount() {
                return 90;
            }
        });
        layout(recyclerView);
        return recyclerView;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 900, 300);
    }

    @Test
    public void scrolledListSnapsToSlotCentre() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = list(layoutManager);
        CenterSnapHelper snapHelper = new CenterSnapHelper();
        recyclerView.scrollBy(270, 0);
        // Column 3 now spans 30..130, centre 80; the nearest slot centre of 900 / 3 slots is 150.
        View view = layoutManager.findViewByPosition(9);
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
        assertEquals(-70, distance[0]);
        recyclerView.scrollBy(distance[0], distance[1]);
        assertEquals(150, (view.getLeft() + view.getRight()) / 2);
    }

    @Test
    public void decorationOffsetsItemsUnlessHidden() {
        Rect outRect = new Rect(0, 5, 0, 5);
        new OffsetItemDecoration(new SpacingConfig(12, false)).getItemOffsets(outRect, new View(context), null, null);
        assertEquals(new Rect(12, 5, 12, 5), outRect);
        new OffsetItemDecoration(new SpacingConfig(12, true)).getItemOffsets(outRect, new View(context), null, null);
        assertEquals(new Rect(0, 5, 0, 5), outRect);
    }
}
