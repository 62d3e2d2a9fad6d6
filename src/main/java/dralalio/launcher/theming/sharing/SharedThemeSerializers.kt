/*
 * Three KSerializers that a shared theme uses for its wallpaper, icon pack and font. The wallpaper
 * becomes a single Base64 string. The icon pack delegates entirely to IconPack's own generated
 * serializer. The font is mapped to and from a small private FontJson object before encoding.
 */
package dralalio.launcher.theming.sharing

import app.core.Font
import app.core.IconPack
import app.core.Wallpaper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Base64

/** A shared theme's wallpaper: the image bytes as one Base64 string. */
object WallpaperSerializer : KSerializer<Wallpaper> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("dralalio.launcher.theming.sharing.SharedTheme.Wallpaper", PrimitiveKind.STRING)

    /**
     * Only Wallpaper.File can be written; any other variant fails the cast with
     * ClassCastException.
     */
    override fun serialize(encoder: Encoder, value: Wallpaper) =
        encoder.encodeString(Base64.getEncoder().encodeToString((value as Wallpaper.File).data))

    /**
     * Always yields a File; invalid Base64 makes the decoder throw IllegalArgumentException.
     */
    override fun deserialize(decoder: Decoder): Wallpaper = Wallpaper.File(Base64.getDecoder().decode(decoder.decodeString()))
}

/** A shared theme's icon pack: an object whose "type" names the variant (Json sees the sealed serializer itself). */
object IconPackSerializer : KSerializer<IconPack> {
    override val descriptor: SerialDescriptor get() = IconPack.serializer().descriptor

    override fun serialize(encoder: Encoder, value: IconPack) = encoder.encodeSerializableValue(IconPack.serializer(), value)

    override fun deserialize(decoder: Decoder): IconPack = decoder.decodeSerializableValue(IconPack.serializer())
}

/** A shared theme's font: {"id": …} for a predefined font, {"file": …, "data": Base64} for a custom one. */
object FontSerializer : KSerializer<Font> {
    /**
     * All fields default to null, and Json leaves default values out unless encodeDefaults is set,
     * so a predefined font writes only id.
     */
    @Serializable
    private class FontJson(val id: String? = null, val file: String? = null, val data: String? = null)

    private val json = FontJson.serializer()

    override val descriptor: SerialDescriptor get() = json.descriptor

    override fun serialize(encoder: Encoder, value: Font) = encoder.encodeSerializableValue(
        json,
        when (value) {
            is Font.Predefined -> FontJson(id = value.id)
            is Font.Custom -> FontJson(file = value.fileName, data = Base64.getEncoder().encodeToString(value.data))
            else -> throw IllegalArgumentException("Unknown font $value")
        },
    )

    override fun deserialize(decoder: Decoder): Font {
        val font = decoder.decodeSerializableValue(json)
        // id wins when present. Otherwise file is required, and a missing data field decodes to an
        // empty byte array.
        return font.id?.let { Font.Predefined(it) }
            ?: Font.Custom(font.file ?: throw IllegalArgumentException("Font without id or file"), Base64.getDecoder().decode(font.data ?: ""))
    }
}
