/*
 * Flattens a serializable value into an ordered string map. encode walks the value with the given
 * serializer, and each primitive field lands in map under its composed name as its toString text.
 * Null fields are skipped, and enums are stored by their serial name, so ProLicenseType.YEARLY
 * becomes yearly. Entries keep the order in which fields are encoded, and a repeated name replaces
 * the earlier value.
 */
package app.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.NamedValueEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** Encodes serializable objects to flat string maps (e.g. query parameters). */
class PricingSerializer(@JvmField val serializersModule: SerializersModule) {
    companion object {
        @JvmField
        val Default = PricingSerializer(EmptySerializersModule())
    }
}

/** Encodes one object: every field goes into map under its (dotted) name, nulls left out. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class PricingEncoder(private val format: PricingSerializer) : NamedValueEncoder() {
    @JvmField
    val map = LinkedHashMap<String, String>()

    override val serializersModule: SerializersModule
        get() = format.serializersModule

    fun <T> encode(serializer: KSerializer<T>, value: T) = encodeSerializableValue(serializer, value)

    override fun encodeTaggedValue(tag: String, value: Any) {
        map[tag] = value.toString()
    }

    override fun encodeTaggedNull(tag: String) {}

    override fun encodeTaggedEnum(tag: String, enumDescriptor: SerialDescriptor, ordinal: Int) {
        map[tag] = enumDescriptor.getElementName(ordinal)
    }
}
