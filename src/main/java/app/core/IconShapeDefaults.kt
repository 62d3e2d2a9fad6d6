/*
 * A serializable wrapper for a shape id; the shared DEFAULT instance carries id 0.
 */
package app.core

import kotlinx.serialization.Serializable

/** An icon shape, stored by its id; DEFAULT is the shape a theme has when it names none. */
@Serializable
class IconShapeDefaults(@JvmField val id: Int) {
    companion object {
        @JvmField
        val DEFAULT = IconShapeDefaults(0)
    }
}
