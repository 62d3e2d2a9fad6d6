/*
 * Defines the launcher's item types on a common base that carries an id and an icon environment.
 * AppItem and ShortcutItem also implement SelectableItem, so they can be handled as selectable.
 * LayeredIconDrawable only passes its layers to LayerDrawable.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import kotlin.coroutines.Continuation

/** An item on the launcher's screens: it draws its icon through its icon environment. */
open class LauncherItem(@JvmField val id: Long, @JvmField val iconEnvironment: Any?)

/** An item the user can pick in a multiple selection. */
interface SelectableItem

/** An installed app's launcher activity. */
class AppItem(
    id: Long,
    iconEnvironment: Any?,
    @JvmField val component: ComponentName,
    @JvmField val iconStyle: Int,
    @JvmField val iconKey: String?,
    @JvmField val iconOptions: Int,
) : LauncherItem(id, iconEnvironment), SelectableItem {
    companion object {
        /** The activity's icon; when it is gone, the system's default icon if [orDefault] is set, else null. */
        @JvmStatic
        fun loadDrawable(item: AppItem, context: Context?, orDefault: Boolean, cont: Continuation<Any?>): Any? {
            // With no context there is no PackageManager to ask, so null is returned whatever
            // orDefault says.
            val packageManager = context?.packageManager ?: return null
            return try {
                // getActivityIcon throws NameNotFoundException when the component is no longer
                // installed. Only that exception is caught, so any other one reaches the caller.
                packageManager.getActivityIcon(item.component)
            } catch (e: PackageManager.NameNotFoundException) {
                if (orDefault) packageManager.defaultActivityIcon else null
            }
        }
    }
}

/** The shape a custom icon is drawn in. */
class IconShapeSpec(@JvmField val shape: Int)

/** An item whose icon the user picked; [iconLoader] loads it (a suspending call with its continuation). */
class CustomIconItem(
    id: Long,
    iconEnvironment: Any?,
    @JvmField val iconLoader: (Context?, Continuation<Any?>) -> Any?,
    @JvmField val iconSpec: IconShapeSpec,
) : LauncherItem(id, iconEnvironment)

/** A pinned or dynamic app shortcut; [iconRes] is its icon. */
class ShortcutItem(id: Long, iconEnvironment: Any?, @JvmField val iconRes: Int) :
    LauncherItem(id, iconEnvironment), SelectableItem

/** A folder of items, drawn as a disc of its colour. */
class FolderItem(id: Long, iconEnvironment: Any?, @JvmField val color: Int) : LauncherItem(id, iconEnvironment) {
    companion object {
        /**
         * As a Long the literal exceeds Int.MAX_VALUE, so toInt keeps its 32 bits and the stored
         * Int is negative.
         */
        const val DEFAULT_COLOR: Int = 0xFF5C6BC0.toInt()
    }
}

/** An icon made of layers (background and foreground), shaped as a whole. */
class LayeredIconDrawable(layers: Array<Drawable>) : LayerDrawable(layers)
