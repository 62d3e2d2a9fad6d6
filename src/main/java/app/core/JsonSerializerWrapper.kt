/*
 * A SerialDescriptor that builds the real descriptor only when one of its members is first read,
 * then forwards every property and method to it. This lets a descriptor be referenced before the
 * one it stands for exists.
 */
package app.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** A descriptor made on first use by [factory] (for recursive JSON element types). */
@OptIn(ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
class JsonSerializerWrapper(factory: () -> Any?) : SerialDescriptor {
    /**
     * by lazy runs factory once, synchronized by default, on the first member access. A factory
     * result that is not a SerialDescriptor fails with ClassCastException at that point.
     */
    private val original: SerialDescriptor by lazy { factory() as SerialDescriptor }

    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
