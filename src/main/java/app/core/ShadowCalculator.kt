/*
 * Computes a preview's shadow geometry from view sizes read at call time, so the views must
 * already be laid out for the results to mean anything. It also filters items against a query.
 * ShadowMetrics is the result that calculate returns.
 */
package app.core

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.hypot

/** The shadow under a theme preview: how far it falls, its scale and its blur radius. */
class ShadowMetrics(@JvmField val distance: Float, @JvmField val scale: Float, @JvmField val radius: Float)

object ShadowCalculator {
    /**
     * The shadow of [preview] inside [layout] for a light offset of ([offsetX], [offsetY]): the
     * preview's scale is its share of the layout's height, the distance the room left under it,
     * and the radius the offset's length at that scale.
     */
    @JvmStatic
    fun calculate(offsetX: Float, offsetY: Float, layout: ConstraintLayout, preview: View): ShadowMetrics {
        // A layout with no height yet gives scale 1, which avoids dividing by zero; a 400 px
        // preview in a 1000 px layout gives 0.4.
        val scale = if (layout.height > 0) preview.height.toFloat() / layout.height else 1f
        // bottom is measured in the preview's parent's coordinates, and a bottom past the layout's
        // height clamps the distance to 0.
        val distance = (layout.height - preview.bottom).coerceAtLeast(0).toFloat()
        // An offset of (3, 4) has length 5, so at scale 0.4 the radius is 2.
        return ShadowMetrics(distance, scale, hypot(offsetX, offsetY) * scale)
    }

    /**
     * The items (search engines by their key, others by their text) that match [query]: anywhere in it for [mode] 0, at its start otherwise.
     * With bit 1 of [flags] set, an empty query matches nothing instead of everything.
     */
    @JvmStatic
    fun buildItems(items: List<Any?>, query: String, mode: Int, flags: Int): List<Any?> {
        // An empty query returns the input list itself, not a copy, unless the flag asks for
        // nothing.
        if (query.isEmpty()) return if (flags and 1 != 0) emptyList() else items
        return items.filter {
            // Non-engine items match on toString, and a null item becomes "null".
            val text = (it as? SearchEngine)?.key ?: it.toString()
            if (mode == 0) text.contains(query, ignoreCase = true) else text.startsWith(query, ignoreCase = true)
        }
    }
}
