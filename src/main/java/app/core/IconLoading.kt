/*
 * Turns a launcher item into an icon in two stages. An IconStep loads the raw drawable: the
 * default app icon, a shortcut's resource, or a coloured oval for a folder. DefaultIconShaper then
 * draws it into a square bitmap clipped to a shape. loadIcon joins the stages: it returns null
 * when the step loads nothing, the raw drawable when shaped is false, and otherwise a
 * circle-clipped copy. DefaultIconEnvironment only hands out its shaper.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import kotlin.coroutines.Continuation

/** What the items draw their icons with. */
class DefaultIconEnvironment(private val shaper: DefaultIconShaper) {
    fun getIconShaper(): Any = shaper
}

/**
 * Draws an icon into a square bitmap of [sizePx], clipped to a shape: 0 square, 1 circle, other
 * values a rounded square. Results with a key are kept and given again for the same key.
 */
class DefaultIconShaper(private val context: Context, private val sizePx: Int) {
    private val cache = HashMap<String, Drawable>()

    fun shape(drawable: Drawable, style: Int, key: String?, insetPercent: Int): Any? {
        // A cache hit ignores style and insetPercent, so a key must be unique per style and inset
        // or a differently shaped icon comes back.
        if (key != null) cache[key]?.let { return it }
        // ARGB_8888 keeps the area outside the clip transparent.
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val size = sizePx.toFloat()
        val clip = Path()
        // In the rounded case the corner radius is a quarter of the side: at 192 px, it is 48 px.
        when (style) {
            0 -> clip.addRect(0f, 0f, size, size, Path.Direction.CW)
            1 -> clip.addCircle(size / 2, size / 2, size / 2, Path.Direction.CW)
            else -> clip.addRoundRect(0f, 0f, size, size, size / 4, size / 4, Path.Direction.CW)
        }
        canvas.clipPath(clip)
        // Integer division: 192 px at 10 percent insets 19 px, giving bounds 19 to 173. Values of
        // 50 or more leave no area to draw in.
        val inset = sizePx * insetPercent / 100
        drawable.setBounds(inset, inset, sizePx - inset, sizePx - inset)
        drawable.draw(canvas)
        val shaped = BitmapDrawable(context.resources, bitmap)
        if (key != null) cache[key] = shaped
        return shaped
    }
}

/** One way of loading an item's raw icon, before it is shaped. */
interface IconStep {
    val insetPercent: Int

    fun load(context: Context?): Drawable?
}

/** The system's default app icon. */
class IconLoadStep(@JvmField val shape: Int, override val insetPercent: Int, @JvmField val source: Any?) : IconStep {
    override fun load(context: Context?): Drawable? = context?.packageManager?.defaultActivityIcon
}

/** A shortcut's own icon resource. */
class ItemIconLoadStep(@JvmField val item: LauncherItem, @JvmField val source: Any?, override val insetPercent: Int) : IconStep {
    /**
     * item must be a ShortcutItem, else the cast throws; a null context gives null.
     */
    override fun load(context: Context?): Drawable? = context?.getDrawable((item as ShortcutItem).iconRes)
}

/** A folder's disc of its colour. */
class ContextIconLoadStep(
    @JvmField val item: LauncherItem,
    @JvmField val context: Context?,
    @JvmField val source: Any?,
    override val insetPercent: Int,
) : IconStep {
    override fun load(context: Context?): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor((item as FolderItem).color)
    }
}

/** Loads icons and shapes them with the environment's shaper. */
object IconLoading {
    /**
     * Passes a null key, so results made here are never cached, whatever cached says.
     */
    @JvmStatic
    fun applyShape(shaper: Any, drawable: Drawable, shape: Int, cached: Boolean, insetPercent: Int): Any? =
        (shaper as DefaultIconShaper).shape(drawable, shape, null, insetPercent)

    /** Loads the item's icon through [step] and shapes it; null when nothing loads. */
    @JvmStatic
    fun loadIcon(environment: Any?, context: Context?, item: LauncherItem, step: IconStep, shaped: Boolean, cont: Continuation<Any?>): Any? {
        val raw = step.load(context) ?: return null
        if (!shaped) return raw
        // Style is always 1, a circle, whatever shape the step carries.
        return applyShape((environment as DefaultIconEnvironment).getIconShaper(), raw, 1, false, step.insetPercent)
    }
}
