/*
 * Draws a 5×5 left-right symmetric block pattern derived from an integer seed. The seed's low two
 * bits choose one of four palette colors, and its low 13 bits, shifted left by two, form the cell
 * bits. onBoundsChange rebuilds the list of filled rectangles whenever the bounds change. draw
 * only paints that cached list, so nothing appears until bounds are set. Alpha and color filter
 * are applied to the single paint and trigger a redraw.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class IdenticonDrawable extends Drawable {
    public final Paint paint = new Paint();
    public final int pattern;

    public static final IdenticonCompanion Companion = new IdenticonCompanion();

    /**
     * Held as Object and starts as an empty list; onBoundsChange replaces it with a List<Rect>,
     * and draw casts it back to Iterable.
     */
    public Object rects = CollectionsKt.emptyList();

    public IdenticonDrawable(Context context, int seed) {
        // Only 15 bits are read, and the shift leaves bits 0 and 1 zero, so the first two cells
        // read are always empty.
        pattern = (seed & 8191) << 2;
        // seed & 3 is always 0 to 3, even for negative seeds, so for example seed 6 picks the
        // third color.
        paint.setColor(ContextCompat.getColor(context, ((Number) ArraysKt.asList(new Integer[]{
            R.color.niagara_ocean,
            R.color.niagara_river_variant,
            R.color.niagara_river,
            R.color.niagara_sunset
        }).get(seed & 3)).intValue()));
    }

    @Override
    public final int getOpacity() {
        // Only filled cells are painted and the rest of the bounds stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getAlpha() {
        return this.paint.getAlpha();
    }

    @Override
    public final void draw(Canvas canvas) {
        for (Object boxedRect : (Iterable<?>) this.rects) {
            canvas.drawRect((Rect) boxedRect, this.paint);
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The factor is split over both sides, so a 72-pixel width loses 20 pixels, leaving a
        // 10-pixel margin left and right.
        int paddingX = MathKt.roundToInt(((float) bounds.width()) * 0.2777778f / 2.0f);
        int paddingY = MathKt.roundToInt(((float) bounds.height()) * 0.2777778f / 2.0f);
        Rect paddedBound = new Rect(bounds.left + paddingX, bounds.top + paddingY, bounds.right - paddingX, bounds.bottom - paddingY);
        // Every cell starts as FALSE because the else branch below only ever sets TRUE; an unset
        // null cell would fail when unboxed in the if test.
        Boolean[][] grid = new Boolean[5][];
        for (int i = 0; i < 5; i++) {
            Boolean[] column = new Boolean[5];
            for (int j = 0; j < 5; j++) {
                column[j] = Boolean.FALSE;
            }
            grid[i] = column;
        }
        List<Rect> rects = new ArrayList<>(25);
        // Cell size stays fractional and each edge is rounded from the running float, so adjacent
        // cells share edges without gaps. For a 52-pixel width, the edges fall at 0, 10, 21, 31,
        // 42 and 52 from the left.
        float itemWidth = ((float) paddedBound.width()) / 5f;
        float itemHeight = ((float) paddedBound.height()) / 5f;
        float initialY = (float) paddedBound.top;
        int gridRead = 0;
        for (int columns = 0; columns < 5; columns++) {
            float initialX = (float) paddedBound.left;
            for (int rowIndex = 0; rowIndex < 5; rowIndex++) {
                // the first three cells of a line come from the pattern bits, the last two mirror them
                if (rowIndex > 2) {
                    grid[rowIndex][columns] = grid[4 - rowIndex][columns];
                } else {
                    if (((this.pattern >> gridRead) & 1) == 1) {
                        grid[rowIndex][columns] = Boolean.TRUE;
                    }
                    // gridRead advances only for the three source cells of each line, consuming 15
                    // bits over the five lines.
                    gridRead++;
                }
                if (grid[rowIndex][columns]) {
                    Rect rect = new Rect(
                        MathKt.roundToInt(initialX),
                        MathKt.roundToInt(initialY),
                        MathKt.roundToInt(initialX + itemWidth),
                        MathKt.roundToInt(initialY + itemHeight) );
                    rects.add(rect);
                }
                initialX += itemWidth;
            }
            initialY += itemHeight;
        }
        // draw paints this list until the next bounds change.
        this.rects = rects;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        // Requests a redraw so the new alpha shows.
        this.invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }
}
