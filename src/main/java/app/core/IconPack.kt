/*
 * The SerialName strings are the wire format of shared themes. The sealed class is encoded with
 * its subclass's SerialName as type discriminator, and shapes as lowercase strings such as
 * "rounded_square". Changing a SerialName makes themes encoded earlier fail to decode; renaming
 * only the Kotlin class or constant does not.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The icon pack of a shared theme: the system icons, an installed icon pack app, or the launcher's own icons. */
@Serializable
@SerialName("dralalio.launcher.theming.sharing.SharedTheme.IconPack")
sealed class IconPack {
    abstract val shape: IconPackShape

    @Serializable
    @SerialName("system")
    data class System(override val shape: IconPackShape) : IconPack()

    @Serializable
    @SerialName("external")
    data class External(val packageName: String, override val shape: IconPackShape) : IconPack()

    @Serializable
    @SerialName("niagara")
    data class Niagara(override val shape: IconPackShape) : IconPack()
}

/** The icon shape of a shared theme's icon pack. */
@Serializable
@SerialName("dralalio.launcher.theming.sharing.SharedTheme.IconPack.Shape")
enum class IconPackShape {
    @SerialName("circle") CIRCLE,
    @SerialName("squircle") SQUIRCLE,
    @SerialName("rounded_square") ROUNDED_SQUARE,
}
