/*
 * Builds a wrapping grid of round colour swatches inside a ConstraintLayout and wires their taps.
 * populate creates one selectable view per colour, registers it in lists shared across grids, and
 * lines the swatches up with a Flow helper. swatchDrawable gives each swatch a plain disc and a
 * ringed selected state. A tap clears the selection in every grid that shares items, records the
 * colour in the holder and notifies the callback.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Fills a colour grid with one round swatch per colour; a tapped swatch becomes the one selected. */
public final class ColorGridPopulator {

    private ColorGridPopulator() {
    }

    /**
     * Adds a swatch for each of colors to grid, wrapped in rows by a Flow. Every swatch joins items
     * (shared by all grids) and colorMap (swatch to colour); the swatch at index position of items
     * starts selected. A tap selects that swatch alone, stores its colour in holder and tells
     * callback.
     */
    public static void populate(ColorGridHolder holder, LinkedHashMap colorMap, ArrayList items, int position,
            ColorCallback callback, ColorResolver resources, ConstraintLayout grid, ArrayList colors) {
        Context context = grid.getContext();
        // 40 dp converted to pixels. At density 2.75 that is 110 px, which gives gaps of 27 px and
        // a ring 11 px wide.
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        int[] ids = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            // Each colour must be a non-null Integer, or unboxing throws.
            int color = (Integer) colors.get(i);
            View swatch = new View(context);
            swatch.setId(View.generateViewId());
            swatch.setBackground(swatchDrawable(color, size));
            // items is checked before this swatch joins it, so its size is this swatch's index
            // across all grids. If two swatches were added earlier, position 3 selects the second
            // swatch here. A position outside the range selects none.
            swatch.setSelected(items.size() == position);
            // The lambda captures this iteration's colour, so each swatch reports its own value.
            swatch.setOnClickListener(v -> {
                // Deselects every swatch in items, including those of other grids, so only the
                // tapped swatch shows the ring.
                for (Object item : items) {
                    ((View) item).setSelected(item == v);
                }
                holder.chosenColor = color;
                callback.onColorChosen(color);
            });
            grid.addView(swatch, new ConstraintLayout.LayoutParams(size, size));
            items.add(swatch);
            colorMap.put(swatch, color);
            // ids keeps the order of colors, and Flow lays the swatches out in that order.
            ids[i] = swatch.getId();
        }
        Flow flow = new Flow(context);
        flow.setId(View.generateViewId());
        flow.setWrapMode(Flow.WRAP_CHAIN);
        flow.setHorizontalGap(size / 4);
        flow.setVerticalGap(size / 4);
        // A width of 0, with start and end tied to the parent, makes the Flow span the grid, so
        // WRAP_CHAIN breaks rows at the grid's edge.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        grid.addView(flow, params);
        // The Flow is added to the layout first, and its referenced ids name swatches already
        // added to grid.
        flow.setReferencedIds(ids);
    }

    /** A disc of the colour; selected, it gets a ring that contrasts with it. */
    private static StateListDrawable swatchDrawable(int color, int size) {
        GradientDrawable plain = new GradientDrawable();
        plain.setShape(GradientDrawable.OVAL);
        plain.setColor(color);
        GradientDrawable ringed = new GradientDrawable();
        ringed.setShape(GradientDrawable.OVAL);
        ringed.setColor(color);
        // Light colours such as white, whose luminance is 1, get a black ring. Darker colours get
        // a white ring.
        boolean light = Color.luminance(color) > 0.5f;
        ringed.setStroke(size / 10, light ? Color.BLACK : Color.WHITE);
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, and the empty set matches
        // everything. The selected entry must therefore come first, or the ring would never show.
        drawable.addState(new int[] {android.R.attr.state_selected}, ringed);
        drawable.addState(new int[0], plain);
        return drawable;
    }
}
